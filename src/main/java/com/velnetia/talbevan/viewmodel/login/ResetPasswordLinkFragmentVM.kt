package com.velnetia.talbevan.viewmodel.login

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject

class ResetPasswordLinkFragmentVM @Inject constructor(application: Application) : ViewModel() {

    /**
     * Starts as false, so observers first receive false.
     */
    var linkSent = MutableLiveData(false)

    // Set by the OK button; the sheet closes.
    @JvmField var closeSheet = MutableLiveData(false)

}
