/*
 * On true, clears the view model's header click flag and then leaves the screen through back
 * navigation.
 */
package com.velnetia.talbevan.view.addemployee.activity

internal class ExitOnSaveObserver(
    private val activity: AddEmployeeActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        if (p1 as Boolean) {
            activity.viewModel.headerClickEvent.value = false
            activity.onBackPressed()
        }
    }
}
