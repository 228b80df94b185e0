/*
 * An injectable ViewModel that takes the Application and declares no fields or methods.
 */
package com.velnetia.talbevan.viewmodel.canteen

import android.app.Application
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class CanteenRequestFilterFragmentVM @Inject constructor(context: Application) : ViewModel() {
}
