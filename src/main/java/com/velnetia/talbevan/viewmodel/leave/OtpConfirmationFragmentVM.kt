/*
 * ViewModel for confirming a leave request with a one-time code. verifyOtp sends the transaction
 * id and the entered code, and resendOtp asks for a new code. Both check the network first, run
 * the call in viewModelScope on the IO dispatcher, then launch on Main to set LiveData or show
 * toasts. A successful verification with a non-null response sets verifiedEvent. A server error
 * message, when present, is shown as a toast. Only verifyOtp drives the progress layout and the
 * generic error toast, while resend exceptions are only logged.
 */
package com.velnetia.talbevan.viewmodel.leave

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import javax.inject.Inject
import util.ErrorToastRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class OtpConfirmationFragmentVM @Inject constructor(
    private val appContext: Application,
    private val apiService: CAApiService
) : ViewModel() {

    @JvmField val layoutProgress = LayoutProgressVM()
    @JvmField val isLoading = ObservableBoolean(false)
    /**
     * verifyOtp takes the code as a parameter and does not read this field.
     */
    @JvmField val otpCode = ObservableField("")
    @JvmField val canResend = ObservableBoolean(true)

    val verifiedEvent = MutableLiveData<Boolean>()
    val otpDismissed = MutableLiveData<Boolean>()

    fun verifyOtp(transId: Int, otpCode: String) {

        if (!AppUtils.isNetworkAvailable(appContext)) {
            android.support.v4.media.c.j(
                appContext.getString(R.string.no_internet),
                appContext, 12,
                Handler(Looper.getMainLooper())
            )
            return
        }
        layoutProgress.visibility.set(View.VISIBLE)
        // The call runs off the main thread, and its result is handed back to Main below.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.leaveRequestOtpVerify(transId, otpCode)!!
                val res = response.body()
                // Hidden before the status check, so it goes away whether or not the HTTP call
                // succeeded.
                layoutProgress.visibility.set(View.GONE)
                // For a non-2xx response nothing is set and no toast appears.
                if (response.isSuccessful) {
                    viewModelScope.launch(Dispatchers.Main) {
                        if (res?.status?.responseStatus == "Success") {
                            // isActive is false once viewModelScope has been cancelled, so a
                            // cleared ViewModel sets no event.
                            if (isActive && res.response != null) {
                                verifiedEvent.value = true
                            }
                        } else {
                            // An empty or missing error message gives no feedback at all.
                            if (res?.status?.error?.message?.isNotEmpty() == true) {
                                Toast.makeText(
                                    appContext,
                                    res.status?.error?.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Exceptions from the call or from body conversion stop here. They are logged, the
                // progress indicator is hidden and the generic error toast is shown.
                e.printStackTrace()
                layoutProgress.visibility.set(View.GONE)
                // The catch block runs on an IO thread, so the toast runnable is posted to the
                // main looper.
                Handler(Looper.getMainLooper()).post(ErrorToastRunnable(appContext))
            }
        }
    }

    /**
     * Unlike verifyOtp, this never shows or hides the progress layout.
     */
    fun resendOtp(transId: Int) {
        if (!AppUtils.isNetworkAvailable(appContext)) {
            android.support.v4.media.c.j(
                appContext.getString(R.string.no_internet),
                appContext, 12,
                Handler(Looper.getMainLooper())
            )
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.leaveRequestOtpResend(transId)!!
                val res: ResponseModel<String?>? = response.body()
                if (response.isSuccessful) {
                    viewModelScope.launch(Dispatchers.Main) {
                        if (res?.status?.responseStatus == "Success") {
                            if (isActive && res.response != null) {
                                // On success the response string itself is the toast text. An
                                // empty string shows nothing.
                                if (!res.response.isNullOrEmpty()) {
                                    Toast.makeText(
                                        appContext,
                                        res.response,
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            }
                        } else {
                            if (res?.status?.error?.message?.isNotEmpty() == true) {
                                Toast.makeText(
                                    appContext,
                                    res.status?.error?.message,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }

                    }
                }
            } catch (e: Exception) {
                // Resend failures are only logged, with no toast and no state change.
                e.printStackTrace()
            }
        }
    }
}
