/*
 * Hosts the admin sign-in screen. It binds the layout to SignInVM, sends throttled clicks and
 * password-field key and editor events to listener objects, and performs the login request.
 * attemptLogin checks email, password and connectivity in that order, then posts the credentials
 * through the view model's API service on the application's shared scheduler and returns the
 * result to the view model on the main thread. The activity also reacts to two view-model signals:
 * each isLoading emission fetches the profile for the stored email, and loginSuccess opens the
 * dashboard and closes this screen. start launches the screen as the root of a fresh task.
 */
package com.velnetia.talbevan.view.login.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.google.android.material.textfield.TextInputEditText
import com.jakewharton.rxbinding4.view.clicks
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.login.LoginData
import com.velnetia.talbevan.model.login.LoginResponse
import com.velnetia.talbevan.model.user.UserResponse
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.view.dashboard.activity.DashboardActivity
import com.velnetia.talbevan.viewmodel.login.SignInVM
import app.databinding.SignInFragmentBinding as ActivitySignInBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import preferences.PreferenceStore
import signin.BaseSignInActivity
import app.login.listeners.ForgetPasswordConsumer
import signin.PasswordEditorActionListener
import signin.PasswordKeyListener
import app.login.listeners.SignInRefreshConsumer
import app.util.AppUtils
import java.util.concurrent.TimeUnit

class SignInActivity: BaseSignInActivity() {

    lateinit var binding: ActivitySignInBinding

    /**
     * Scoped to this activity through the viewModels delegate, so it survives configuration
     * changes and is the same instance handed to the data binding.
     */
    val viewModel: SignInVM by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout must be inflated and the view model assigned before any view in binding is
        // used below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_in)
        binding.viewModel = viewModel

        // throttleFirst passes the first click and drops any other click in the next 1000 ms, so
        // taps at 0 ms and 400 ms trigger the consumer once and a tap at 1200 ms triggers it
        // again.
        binding.forgotPasswordText.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(ForgetPasswordConsumer(this))
        binding.signInButton.clicks().throttleFirst(1000, TimeUnit.MILLISECONDS)
            .subscribe(SignInRefreshConsumer(this))
        binding.passwordInput.setOnEditorActionListener(PasswordEditorActionListener(this))
        binding.passwordInput.setOnKeyListener(PasswordKeyListener(this))

        // Runs on every isLoading change, whatever its value, and starts a profile request for the
        // email held in the preference store.
        viewModel.isLoading.observe(this) {
            val vm = viewModel
            val context = vm.appContext
            // Lazily create the shared preference store (double-checked locking)
            if (PreferenceStore.instance == null) {
                synchronized(PreferenceStore::class.java) {
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(context)
                    }
                }
            }
            val store = PreferenceStore.instance
            // If the singleton is still null, a separate store is built from the same context so
            // the read can still happen.
            val email = (store ?: PreferenceStore(context)).getString("email")
            val profile: Observable<ResponseModel<UserResponse?>?> =
                CAApiService.ServiceProvider.getInstance(vm.appContext).getProfile(email, "1")!!
            val application = CAttendanceAdminApplication.instance2
            // The application's appComponent holds the scheduler for network work. The first
            // caller to find it null installs Schedulers.io(), and later calls, including
            // attemptLogin, reuse it.
            if (application.appComponent == null) {
                application.appComponent = Schedulers.io()
            }
            val scheduler = application.appComponent
            // Work runs on that scheduler and results come back on the main thread, so the view
            // model's success and error handlers run on the UI thread.
            val disposable = profile.subscribeOn(scheduler as Scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ vm.onProfileSuccess(it) }, { vm.onProfileError(it) })
            CompositeDisposable().add(disposable)
        }

        // Finishing right after opening the dashboard keeps this screen out of the back stack.
        viewModel.loginSuccess.observe(this) {
            DashboardActivity.start(this)
            finish()
        }

        val text: TextInputEditText = binding.passwordInput
        try {
            // When the password field loses focus, the soft keyboard is hidden for that field's
            // window.
            text.setOnFocusChangeListener { view, hasFocus ->
                if (!hasFocus) {
                    val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                }
            }
            text.customSelectionActionModeCallback = AppUtils.NoOpActionModeCallback()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The checks run in order and only the first failing one shows a toast. For example, an empty
     * email with no network reports only the email message.
     */
    fun attemptLogin() {
        var valid = true

        val email = viewModel.email.get()
        if (email.isNullOrEmpty()) {
            val msg = getString(R.string.alert_empty_email_msg)
            // If the resource string is empty, no toast is shown, but the check still fails.
            if (msg.isNotEmpty()) {
                Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
            }
            valid = false
        } else {
            val password = viewModel.password.get()
            if (password.isNullOrEmpty()) {
                val msg = getString(R.string.alert_empty_password_msg)
                if (msg.isNotEmpty()) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                }
                valid = false
            } else if (!AppUtils.isNetworkAvailable(this)) {
                val msg = getString(R.string.no_internet)
                if (msg.isNotEmpty()) {
                    Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
                }
                valid = false
            }
        }

        if (!valid) {
            return
        }

        val vm = viewModel
        val map = HashMap<String, String?>()
        map["userName"] = viewModel.email.get()?.trim().toString()
        map["password"] = viewModel.password.get()?.trim().toString()
        map["usertype"] = "admin"
        map["origin"] = "mobile"
        // The loader is made visible before subscribing, so it covers the whole request.
        vm.loader.visibility.set(View.VISIBLE)
        val login: Observable<LoginResponse<LoginData?>?> = vm.apiService.userLogin(map)!!
        val application = CAttendanceAdminApplication.instance2
        if (application.appComponent == null) {
            application.appComponent = Schedulers.io()
        }
        val scheduler = application.appComponent
        val disposable = login.subscribeOn(scheduler as Scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ vm.onLoginSuccess(it) }, { vm.onLoginError(it) })
        CompositeDisposable().add(disposable)
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, SignInActivity::class.java)
            // Using CLEAR_TASK with NEW_TASK clears the existing task, so this screen becomes its
            // only activity and Back cannot return to earlier screens.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
