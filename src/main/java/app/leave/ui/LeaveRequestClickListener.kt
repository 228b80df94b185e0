/*
 * Callback for a tapped leave request, which LeaveRequestNavigator implements.
 */
package app.leave.ui

import com.velnetia.talbevan.model.leave.LeaveRequest

interface LeaveRequestClickListener {

    fun onRequestClick(leaveRequest: LeaveRequest)
}
