package com.velnetia.talbevan.viewmodel.login

import android.app.Application
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import javax.inject.Inject

class SignInVM @Inject constructor(
    private val application: Application,
    private val apiService: CAApiService
) : ViewModel() {
    var progress = LayoutProgressVM()// progress layout
    /**
     * Unlike the other view models' flags, these have no initial value, so observers receive
     * nothing until one is set.
     */
    var isLoading = MutableLiveData<Boolean>()
    var loginSuccess = MutableLiveData<Boolean>()
    var email = ObservableField("")
    var password = ObservableField("")

}
