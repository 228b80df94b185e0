package app.ui.recognition

import android.os.Handler
import android.os.Looper
import com.velnetia.talbevan.view.recognitions.RecognitionCanteenFragment
import com.miguelcatalan.materialsearchview.MaterialSearchView
import java.util.Timer
import java.util.TimerTask

/**
 * Listen to changes if user type a keyword to search the canteen recognition logs.
 *
 */
class CanteenSearchTextListener(private val fragment: RecognitionCanteenFragment) :
  MaterialSearchView.OnQueryTextListener {
  /**
   * Replaced on every change, because a cancelled Timer cannot schedule again.
   */
  private var timer = Timer()

  // search canteen while user is typing query
  override fun onQueryTextChange(newText: String): Boolean {
    timer.cancel()
    timer = Timer()
    // The search runs 1000 ms after the last change. Cancelling drops the task of any earlier
    // keystroke.
    timer.schedule(CanteenSearchTask(newText, fragment), 1000)
    return false
  }

  // not applicable
  override fun onQueryTextSubmit(query: String): Boolean {
    return true
  }

  class CanteenSearchTask(
    private val text: String,
    private val fragment: RecognitionCanteenFragment
  ) : TimerTask() {
    /**
     * Runs on the Timer thread; only the adapter clearing is posted to the main thread.
     */
    override fun run() {
      // Empty text refreshes only if the previous search was non-empty. searchText is written
      // last, so this check sees the old value.
      if (text.isNotEmpty()) {

        // clear logs on screen but do not refresh it yet
        Handler(Looper.getMainLooper()).post(CanteenClearTask(fragment))

        // reset the paging key kept by the view model
        fragment.viewModel.lastEvaluatedKey = ""

        // load logs based on new query
        fragment.loadLogs(text)
      } else if (fragment.searchText.isNotEmpty()) {
        // refresh while keeping the filter
        fragment.onRefresh()
      }

      // update search text
      fragment.searchText = text
    }
  }

  class CanteenClearTask(private val fragment: RecognitionCanteenFragment) :
    Runnable {
    override fun run() {
      // clear and refresh canteen logs
      with(fragment.canteenAdapter) {
        items.clear()
        notifyDataSetChanged()
      }
    }
  }
}
