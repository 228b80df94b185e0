package app.employees.ui

import android.os.Handler
import android.os.Looper
import com.velnetia.talbevan.view.employees.EmployeesActivity
import com.miguelcatalan.materialsearchview.MaterialSearchView
import java.util.Timer
import java.util.TimerTask

/*
 * Listener for the Material Search View Widget used for the search functionality.
 */
class EmployeeSearchListener(private val activity: EmployeesActivity) :
    MaterialSearchView.OnQueryTextListener {

    private var debounceTimer = Timer()

    override fun onQueryTextSubmit(query: String): Boolean {
        return true
    }

    // callback triggered when search query changes.
    override fun onQueryTextChange(newText: String): Boolean {
        // A cancelled Timer cannot schedule again, so a fresh one replaces it; each change
        // restarts the one-second wait, so only text left unchanged for a full second is searched.
        debounceTimer.cancel()
        debounceTimer = Timer()
        // task to run after user keyboard input debounces
        debounceTimer.schedule(SearchTask(newText, activity), 1000L)
        return false
    }

    class SearchTask(private val text: String, private val activity: EmployeesActivity) :
        TimerTask() {
        /**
         * Runs on the timer's background thread, so the list reset is posted to the main looper
         * instead of touching the adapter here.
         */
        override fun run() {
            // Empty text reloads only if the previous query was non-empty, so repeated empty text
            // never refreshes twice.
            if (text.isNotEmpty()) {
                activity.currentPage = 0
                // reset search result list
                Handler(Looper.getMainLooper()).post(ResetListRunnable(activity))
                // search records that match entered text
                activity.viewModel.searchEmployees(activity.currentPage, text)
            } else if(activity.searchQuery.isNotEmpty()) {
                //empty search text, simulate pull to refresh and reload all list
                Handler(Looper.getMainLooper()).post { activity.onRefresh() }
            }
            activity.searchQuery = text
        }
    }

    class ResetListRunnable(private val activity: EmployeesActivity): Runnable {
        override fun run() {
            activity.employeesAdapter.apply {
                employees.clear()
                notifyDataSetChanged()
            }
        }
    }
}
