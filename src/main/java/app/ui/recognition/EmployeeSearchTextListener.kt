package app.ui.recognition

import android.os.Handler
import android.os.Looper
import com.velnetia.talbevan.view.recognitions.RecognitionEmployeeFragment
import com.miguelcatalan.materialsearchview.MaterialSearchView
import java.util.Timer
import java.util.TimerTask

/**
 * Listen to changes if user type a keyword to search for specific employees.
 *
 */
class EmployeeSearchTextListener(private val fragment: RecognitionEmployeeFragment) :
  MaterialSearchView.OnQueryTextListener {
  /**
   * Replaced on every change, because a cancelled Timer cannot schedule again.
   */
  private var timer = Timer()

  // search employees while user is typing query
  override fun onQueryTextChange(newText: String): Boolean {
    timer.cancel()
    timer = Timer()
    // The search runs 1000 ms after the last change. Cancelling drops the task of any earlier
    // keystroke.
    timer.schedule(EmployeeSearchTask(newText, fragment), 1000)
    return false
  }

  // not applicable
  override fun onQueryTextSubmit(query: String): Boolean {
    return true
  }

  class EmployeeSearchTask(
    private val text: String,
    private val fragment: RecognitionEmployeeFragment
  ) : TimerTask() {
    /**
     * Runs on the Timer thread; only the adapter clearing is posted to the main thread.
     */
    override fun run() {
      // Empty text refreshes only if the previous query was non-empty. searchQuery is written
      // last, so this check sees the old value.
      if (text.isNotEmpty()) {
        // clear logs on screen but do not refresh it yet
        Handler(Looper.getMainLooper()).post(EmployeeClearTask(fragment))

        // reset the paging key kept by the view model
        fragment.viewModel.lastEvaluatedKey = ""

        // search employees based on new query
        fragment.searchEmployees(text)
      } else if (fragment.searchQuery.isNotEmpty()) {
        // refresh while keeping the filter
        fragment.onRefresh()
      }

      // update search text
      fragment.searchQuery = text
    }
  }

  class EmployeeClearTask(private val fragment: RecognitionEmployeeFragment) :
    Runnable {
    override fun run() {
      // clear and refresh employee logs
      with(fragment.mEmployeeAdapter) {
        items.clear()
        notifyDataSetChanged()
      }
    }
  }
}
