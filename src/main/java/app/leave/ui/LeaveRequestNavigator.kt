/*
 * Opens ViewLeaveDetailActivity for a tapped leave request, passing the request's id.
 */
package app.leave.ui

import android.content.Context
import android.content.Intent
import com.velnetia.talbevan.model.leave.LeaveRequest
import com.velnetia.talbevan.view.leave.LeaveRequestsActivity
import com.velnetia.talbevan.view.leave.ViewLeaveDetailActivity
import javax.inject.Inject

class LeaveRequestNavigator @Inject constructor(private val context: Context) : LeaveRequestClickListener {

    override fun onRequestClick(leaveRequest: LeaveRequest) {
        // Only a LeaveRequestsActivity context can navigate; with any other context the tap does
        // nothing.
        if (context is LeaveRequestsActivity) {
            context.apply {
                val intent = Intent(this, ViewLeaveDetailActivity::class.java)
                // The id is sent as a String, so the receiver must read it as a string extra.
                intent.putExtra("bundle_leave_request_id", leaveRequest.id.toString())
                applyLeaveLauncher.launch(intent)
            }
        }
    }
}
