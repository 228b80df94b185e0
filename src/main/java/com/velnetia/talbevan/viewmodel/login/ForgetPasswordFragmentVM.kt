/*
 * Holds state for a sheet: an email field bound through data binding, a progress layout, and
 * loading, sent and closeSheet flags that all start false; no method here changes them.
 */
package com.velnetia.talbevan.viewmodel.login

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import javax.inject.Inject

class ForgetPasswordFragmentVM @Inject constructor(@JvmField val application: Application) : ViewModel() {
    @JvmField var progress = LayoutProgressVM()// progress layout
    @JvmField var email = ObservableField("")
    var isLoading = MutableLiveData(false)
    var isSent = MutableLiveData(false)
    // Set by Cancel; the sheet closes.
    @JvmField var closeSheet = MutableLiveData(false)

}
