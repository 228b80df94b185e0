/*
 * Loads the next page of employees when a downward scroll reaches the end of the list and the
 * activity has not flagged the last page. The activity owns the page counter and the last-page
 * flag: the counter is bumped before each request, and the view model's returned value becomes the
 * new flag.
 */
package app.employees.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnetia.talbevan.view.employees.EmployeesActivity

/*
 * Listener used to load additional records as user scrolls down the list.
 */
class EmployeeScrollListener(private val activity: EmployeesActivity) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) {
            val visibleItemCount = (recyclerView.layoutManager as LinearLayoutManager).childCount
            val totalItemCount = (recyclerView.layoutManager as LinearLayoutManager).itemCount
            val pastVisibleItems =
                (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            // Example: 10 visible children starting at position 40 of 50 items gives 50 >= 50, so
            // a page loads.
            if ((!activity.isLastPage && (visibleItemCount + pastVisibleItems >= totalItemCount))) {
                val searchView = activity.searchView
                // a missing search view falls through to the search branch
                activity.isLastPage = if (searchView != null && !searchView.isSearchOpen) {
                    // The prefix increment means the request asks for the new page number.
                    activity.viewModel.filterEmployees(++activity.currentPage)
                } else {
                    activity.viewModel.searchEmployees(
                        ++activity.currentPage, activity.searchQuery
                    )
                }
            }
        }
    }
}
