/*
 * Stores each emitted designation list on the activity, then rebuilds the designation autocomplete
 * from that list.
 */
package com.velnetia.talbevan.view.addemployee.activity

import com.velnetia.talbevan.model.designation.Designation

internal class DesignationsObserver(private val activity: AddEmployeeActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        activity.designations = p1 as ArrayList<Designation>
        activity.setupDesignationAutocomplete()
    }
}
