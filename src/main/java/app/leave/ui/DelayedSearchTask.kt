/*
 * A Runnable that asks ApplyLeaveActivity's view model for employees matching the keyword captured
 * when the task was created.
 */
package app.leave.ui

import com.velnetia.talbevan.view.leave.ApplyLeaveActivity

class DelayedSearchTask(
    private val activity: ApplyLeaveActivity,
    private val keyword: String
) : Runnable {

    override fun run() {
        activity.viewModel.getEmployeeList(keyword)
    }
}
