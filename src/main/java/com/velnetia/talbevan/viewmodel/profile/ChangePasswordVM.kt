/*
 * Drives a change-password screen: it checks three bound password fields, sends the old and new
 * passwords with the stored email, and closes on success. onSubmitClick runs isValidate first,
 * shows the progress layout and builds the request map. It then subscribes the changePassword call
 * on the scheduler held in appComponent and handles results on the main thread. closeEvent is the
 * one exit signal, set by header type 102 or by a response whose success is true. The toolbar
 * title is filled once in init.
 */
package com.velnetia.talbevan.viewmodel.profile

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.support.v4.media.c
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import preferences.PreferenceStore
import bindings.ResourceBinder as ResourceUtils
import app.viewmodel.ListItemViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.callbacks.OnViewClickListener
import com.velnetia.talbevan.model.login.ForgotPasswordResponse
import com.velnetia.talbevan.model.login.LoginResponse
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.HashMap
import javax.inject.Inject

class ChangePasswordVM @Inject constructor(private val application: Application) : ViewModel(),
    OnViewClickListener {

    @JvmField var progress = LayoutProgressVM()// progress layout
    @JvmField val toolbar = ListItemViewModel(this)// tool bar
    var closeEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField var currentPassword = ObservableField("")
    @JvmField var newPassword = ObservableField("")
    @JvmField var confirmPassword = ObservableField("")

    init {
        ResourceUtils.setString(application, R.string.update_password, toolbar.title)
    }

    override fun onHeaderClick(view: View, headerType: Int) {
        // Only header type 102 closes the screen; any other header type is ignored.
        if (headerType == 102) {
            closeEvent.value = true
        }
    }

    fun onSubmitClick(view: View) {
        if (isValidate()) {
            progress.visibility.set(View.VISIBLE)
            val auth: Observable<LoginResponse<ForgotPasswordResponse?>?>
            val storedParams = HashMap<String, String?>()
            // Both values are trimmed, matching the trimmed values that isValidate checked.
            storedParams["oldpassword"] = currentPassword.get().toString().trim()
            storedParams["newpassword"] = newPassword.get().toString().trim()
            // lazily create the shared preference store
            if (PreferenceStore.instance == null) {
                synchronized(PreferenceStore::class.java) {
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(application)
                    }
                }
            }
            val preferenceStore = PreferenceStore.instance ?: PreferenceStore(application)
            // The userName sent is the email stored under the email key at sign-in by
            // SignInVM.onLoginSuccess.
            storedParams["userName"] = preferenceStore.getString("email")
            val retrofit = CAApiService.ServiceProvider.getInstance(application)
            auth = retrofit.changePassword(storedParams)!!
            val adminApplication = CAttendanceAdminApplication.instance2
            // The io scheduler is stored once in appComponent and reused on later submits.
            if (adminApplication.appComponent == null) {
                adminApplication.appComponent = Schedulers.io()
            }
            val disposable = auth.subscribeOn(adminApplication.appComponent as Scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        progress.visibility.set(View.GONE)
                        // The screen closes only when success is true, but the server message is
                        // passed on in both cases.
                        if (response?.success == true) {
                            closeEvent.value = true
                        }
                        c.k(
                            response?.message,
                            application,
                            13,
                            Handler(Looper.getMainLooper())
                        )
                    }
                ) {
                    // Errors hide the progress layout and pass the generic something_went_wrong
                    // string, not any detail from the throwable.
                    progress.visibility.set(View.GONE)
                    c.j(
                        application.getString(R.string.something_went_wrong),
                        application,
                        12,
                        Handler(Looper.getMainLooper())
                    )
                }
            CompositeDisposable().add(disposable)

        }
    }

    private fun isValidate(): Boolean {
        // Checks run in order and stop at the first failure, so only one string is passed per
        // submit; every check compares trimmed text.
        if (currentPassword.get().toString().trim().isEmpty()) {
            c.k(application.resources.getString(R.string.please_enter_current_password), application, 13, Handler(Looper.getMainLooper()))
            return false
        } else if (newPassword.get().toString().trim().isEmpty()) {
            c.k(application.resources.getString(R.string.please_enter_new_password), application, 13, Handler(Looper.getMainLooper()))
            return false
        } else if (newPassword.get().toString().trim().length < 8) {
            // Reached when the trimmed new password is under 8 characters: " abc1234 " trims to 7
            // and lands here, while "abc12345" passes.
            c.k(application.resources.getString(R.string.password_should_be_minimum_), application, 13, Handler(Looper.getMainLooper()))
            return false
        } else if (newPassword.get().toString().trim() != confirmPassword.get().toString().trim()) {
            // Confirmation is compared after trimming too, so "abc12345 " matches "abc12345".
            c.k(application.resources.getString(R.string.new_and_confirm_password_should_same), application, 13, Handler(Looper.getMainLooper()))
            return false
        }
        return true
    }
}
