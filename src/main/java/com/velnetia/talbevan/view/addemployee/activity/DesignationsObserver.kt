package com.velnetia.talbevan.view.addemployee.activity

internal class DesignationsObserver(private val activity: AddEmployeeActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        // A non-ArrayList value throws, and setup runs after the list is replaced.
        activity.designations = p1 as ArrayList<*>
        activity.setupDesignationAutocomplete()
    }
}
