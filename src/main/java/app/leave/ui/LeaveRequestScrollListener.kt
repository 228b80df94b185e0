/*
 * Loads the next page of leave requests once a downward scroll shows the last item. It increments
 * the activity's page and stores the view model's returned flag in isLoading.
 */
package app.leave.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velnetia.talbevan.view.leave.LeaveRequestsActivity

class LeaveRequestScrollListener(private val activity: LeaveRequestsActivity) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (dy > 0) { //check for scroll down
            // This cast throws if the RecyclerView uses any other layout manager.
            val layoutManager = recyclerView.layoutManager as LinearLayoutManager
            val visibleItemCount = layoutManager.childCount
            val totalItemCount = layoutManager.itemCount
            val pastVisibleItems = layoutManager.findFirstVisibleItemPosition()
            // While isLoading is true, further scrolling requests no new page.
            if (!activity.isLoading) {
                // With 5 visible children, first visible position 15 and 20 items, 5 + 15 >= 20
                // triggers a load.
                if (visibleItemCount + pastVisibleItems >= totalItemCount) {
                    activity.page++
                    activity.isLoading = activity.viewModel
                            .loadLeaveRequests(activity.fromDate, activity.toDate, activity.page)
                }
            }
        }
    }
}
