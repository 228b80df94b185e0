/*
 * Stores each emitted department list on the activity, then rebuilds the department autocomplete
 * from that list.
 */
package com.velnetia.talbevan.view.addemployee.activity

import com.velnetia.talbevan.model.department.Department

internal class DepartmentsObserver(private val activity: AddEmployeeActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        activity.departments = p1 as ArrayList<Department>
        activity.setupDepartmentAutocomplete()
    }
}
