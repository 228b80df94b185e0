/*
 * Handles the two results of a sign-in: the sign-in response, then the profile response. A
 * successful sign-in writes the session into PreferenceStore and sets isLoading; a profile
 * response with a first user saves it through User.setLoginUser and sets loginSuccess. Every
 * failure or error path hides the progress layout and shows a short Toast, falling back to the
 * something_went_wrong string when the server gives no message. No request starts here; apiService
 * is only held.
 */
package com.velnetia.talbevan.viewmodel.login

import android.app.Application
import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.login.LoginData
import com.velnetia.talbevan.model.login.LoginResponse
import com.velnetia.talbevan.model.user.User
import com.velnetia.talbevan.model.user.UserResponse
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import preferences.PreferenceStore
import javax.inject.Inject

class SignInVM @Inject constructor(
    private val application: Application,
    val apiService: CAApiService
) : ViewModel() {
    @JvmField var progress = LayoutProgressVM()// progress layout
    /**
     * Holds no value (null) until a sign-in succeeds; only onLoginSuccess sets it, and only to
     * true.
     */
    var isLoading = MutableLiveData<Boolean>()
    var loginSuccess = MutableLiveData<Boolean>()
    @JvmField var email = ObservableField("")
    @JvmField var password = ObservableField("")

    // The activity shows and hides the progress layout through this name.
    val loader: LayoutProgressVM
        get() = progress

    val appContext: Context
        get() = application

    /**
     * Stores the session of a successful sign-in, then sets isLoading, whose observer loads the
     * profile. A refused sign-in shows the server's message.
     */
    fun onLoginSuccess(response: LoginResponse<LoginData?>?) {
        // A null response counts as refused, and so does a success of null or false. For example,
        // a null response shows the fallback string.
        if (response?.success != true) {
            loader.visibility.set(View.GONE)
            showMessage(response?.message ?: application.getString(R.string.something_went_wrong))
            return
        }
        val store = PreferenceStore.getInstance(application)
        val payload = response.data?.idToken?.payload
        // Missing token parts are stored as empty strings and a missing ad_user flag as false, so
        // every key is written on each success.
        store.putString("token", response.data?.idToken?.jwtToken ?: "")
        store.putString("refresh_token", response.data?.refreshToken?.token ?: "")
        store.putString("email", payload?.email ?: "")
        store.putBoolean("ad_user", payload?.aldapUser ?: false)
        store.putString("custom:X-AccountID", payload?.customXAccountID ?: "")
        isLoading.value = true
    }

    fun onLoginError(throwable: Throwable) {
        loader.visibility.set(View.GONE)
        showMessage(application.getString(R.string.something_went_wrong))
    }

    /**
     * Saves the signed-in user's profile and reports the sign-in as done.
     */
    fun onProfileSuccess(response: ResponseModel<UserResponse?>?) {
        // The loader is hidden before the check, so it closes on both outcomes.
        loader.visibility.set(View.GONE)
        val user = response?.response?.users?.firstOrNull()
        // Both parts are needed: a Success status with an empty users list still falls to the
        // message branch.
        if (response?.status?.responseStatus == "Success" && user != null) {
            User.setLoginUser(application, user)
            loginSuccess.value = true
        } else {
            showMessage(response?.status?.error?.message ?: application.getString(R.string.something_went_wrong))
        }
    }

    fun onProfileError(throwable: Throwable) {
        loader.visibility.set(View.GONE)
        showMessage(application.getString(R.string.something_went_wrong))
    }

    private fun showMessage(message: String) {
        Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
    }
}
