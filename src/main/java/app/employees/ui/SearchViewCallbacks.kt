package app.employees.ui

import com.velnetia.talbevan.view.employees.EmployeesActivity
import com.miguelcatalan.materialsearchview.MaterialSearchView

/*
 * Callbacks/Listeners for show and hide of search view in the main Employees Page header.
 */
class SearchViewCallbacks(private val activity: EmployeesActivity) :
    MaterialSearchView.SearchViewListener {

    /**
     * Pull-to-refresh stays off while the search view is open.
     */
    override fun onSearchViewShown() {
        // disable page refresh
        activity.binding.refreshLayout.isEnabled = false
    }

    override fun onSearchViewClosed() {
        // enable page refresh
        activity.binding.refreshLayout.isEnabled = true
        // The full list is reloaded only if a search had narrowed it. Clearing the query stops a
        // later close or empty text from refreshing again.
        if (activity.searchQuery.isNotEmpty()) {
            // simulate pull to refresh
            activity.onRefresh()
            activity.searchQuery = ""
        }
    }
}
