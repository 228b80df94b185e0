/*
 * Supplies the given activity's default view model creation extras each time it is invoked, typed
 * only as Any.
 */
package com.velnetia.talbevan.view.addemployee.activity

import androidx.activity.ComponentActivity

class AddEmployeeActivityExtrasLambda(val activity: ComponentActivity) : () -> Any {

    override fun invoke(): Any {
        return activity.defaultViewModelCreationExtras
    }
}
