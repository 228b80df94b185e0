/*
 * Returns the given activity's ViewModelStore on each call, so view model lookup uses the
 * activity's own store.
 */
package com.velnetia.talbevan.view.addemployee.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class AddEmployeeActivityStoreLambda(val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
