/*
 * Supplies the given activity's default ViewModelProvider.Factory on each call, so a view model
 * lookup can read it lazily.
 */
package com.velnetia.talbevan.view.addemployee.activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class AddEmployeeActivityFactoryLambda(val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
