/*
 * On true, posts UPDATE_EMPLOYEE_LIST to subscribers of the default EventBus, then finishes this
 * activity. False does nothing.
 */
package com.velnetia.talbevan.view.addemployee.activity

import com.velnetia.talbevan.view.employees.EmployeesActivity
import org.greenrobot.eventbus.EventBus

internal class FinishOnUpdateObserver(
    private val activity: AddEmployeeActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (p1 as Boolean) {
            EventBus.getDefault().post(EmployeesActivity.UpdateEvents.UPDATE_EMPLOYEE_LIST)
            activity.finish()
        }
    }
}
