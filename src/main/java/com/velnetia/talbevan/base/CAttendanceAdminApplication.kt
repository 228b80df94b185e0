/*
 * Application class that stores itself as a shared instance when constructed. In onCreate it runs
 * startup in a fixed order: m6.e_2.f, lifecycle callbacks, analytics, crash-report collection,
 * then messaging auto-init, persisting the last two settings in SharedPreferences.
 * updateDeviceToken2 sends a device token to the server after network, login and duplicate checks,
 * and stores it once the server answers Success.
 */
package com.velnetia.talbevan.base

import app.di.InjectedApplication
import app.di.CaptureUtils
import app.di.AppLifecycleCallbacks

import android.annotation.SuppressLint
import android.app.Activity

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.messaging.FirebaseMessaging
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.devicetoken.DeviceTokenRequest
import com.velnetia.talbevan.network.CAApiService

import app.util.AppUtils

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.internal.functions.Functions
import io.reactivex.rxjava3.internal.observers.LambdaObserver

import java.util.Objects

import logging.LogFileUtils

import callbacks.ActivityResultHandler

import preferences.PreferenceStore

import w4.b1_2

class CAttendanceAdminApplication : InjectedApplication() {

    private val tag = "CAttendanceAdminApplication"

    /**
     * Runs at construction, so instance always holds the most recently constructed application
     * object, including one built by instance2.
     */
    init {
        instance = this
    }

    companion object {

        private var instance: CAttendanceAdminApplication? = null

        /**
         * Returns the stored instance, constructing one under a class-wide lock when none exists
         * yet. Nothing here calls onCreate on an object built this way.
         */
        val instance2: CAttendanceAdminApplication
            get() {
                if (instance == null)
                    synchronized(CAttendanceAdminApplication::class.java) {
                        if (instance == null) {
                            instance = CAttendanceAdminApplication()
                        }
                    }
                return if (instance != null) instance!! else CAttendanceAdminApplication()
            }
    }

    var currentActivity: Activity? = null

    /** The io Scheduler, set on first use by AppUtils.getScheduler and ApplyLeaveVM. */
    var appComponent: Any? = null

    override fun onCreate() {
        super.onCreate()

        // Called with this application before any component is looked up through m6.e_2.c() below.
        m6.e_2.f(this)

        registerActivityLifecycleCallbacks(AppLifecycleCallbacks(this))

        // Enable analytics collection
        val analytics = FirebaseAnalytics.getInstance(this@CAttendanceAdminApplication).a
        // A nullable flag fixed to true, so each enabled != null test below takes its first branch
        // and the crash-report setting resolves to true.
        val enabled: Boolean? = true
        analytics.b(b1_2(analytics, enabled, 1))

        // Enable crash report collection and persist the setting
        val crashlytics = m6.e_2.c().b(t6.e_2::class.java)
        // Throws NullPointerException with this message when the lookup returns null, ending
        // onCreate before messaging is enabled.
        Objects.requireNonNull(crashlytics, "FirebaseCrashlytics component is not present.")
        val arbiter = crashlytics.a.b
        synchronized(arbiter) {
            if (enabled != null) {
                arbiter.f = false
            }
            val collectionEnabled = if (enabled != null) {
                enabled
            } else {
                val app = arbiter.b
                app.a()
                arbiter.a(app.a)
            }
            arbiter.g = collectionEnabled
            // With enabled true the key is stored as true; a null flag would remove it instead.
            // apply() writes the change asynchronously.
            val editor = arbiter.a.edit()
            if (enabled != null) {
                editor.putBoolean("firebase_crashlytics_collection_enabled", true)
            } else {
                editor.remove("firebase_crashlytics_collection_enabled")
            }
            editor.apply()
            // Field e records whether d.d(null) has run on the current d: a true b() calls it
            // once, and a false b() installs a fresh f5.h_2 and clears e so it can run again.
            synchronized(arbiter.c) {
                if (arbiter.b()) {
                    if (!arbiter.e) {
                        arbiter.d.d(null)
                        arbiter.e = true
                    }
                } else if (arbiter.e) {
                    arbiter.d = f5.h_2()
                    arbiter.e = false
                }
            }
        }

        enableMessaging()
    }

    @SuppressLint("CheckResult")
    fun enableMessaging() {
        // Turn on messaging auto-init and persist the setting
        val messaging = FirebaseMessaging.getInstance()
        val autoInit = messaging.g
        // Under the autoInit monitor, a handler held in c is passed to autoInit.a.c and then
        // cleared, so that hand-off happens at most once.
        synchronized(autoInit) {
            autoInit.a()
            val eventHandler = autoInit.c
            if (eventHandler != null) {
                autoInit.a.c(eventHandler)
                autoInit.c = null
            }
            val app = messaging.a
            app.a()
            val editor = app.a.getSharedPreferences("com.google.firebase.messaging", 0).edit()
            editor.putBoolean("auto_init", true)
            editor.apply()
            messaging.j()
            autoInit.d = true
        }
        FirebaseMessaging.getInstance().f()
                .b(ActivityResultHandler(this, 5))
    }

    /**
     * Sends newDeviceToken only when the network is available, a login token is stored and the
     * token differs from the saved one; the comparison ignores case, so a saved ABC and a new abc
     * return early.
     */
    fun updateDeviceToken2(newDeviceToken: String) {
        LogFileUtils.logInfo("$tag requestUpdateDeviceToken $newDeviceToken")
        if (!AppUtils.isNetworkAvailable(this)) {
            LogFileUtils.logInfo("$tag requestUpdateDeviceToken no internet")
            return
        }
        val token = PreferenceStore.getInstance(this@CAttendanceAdminApplication).getString("token")
        if (token.isEmpty()) {
            LogFileUtils.logInfo("$tag requestUpdateDeviceToken User not logged in")
            return
        }

        val savedToken = PreferenceStore.getInstance(applicationContext).getString("device_token")
        if (savedToken.equals(newDeviceToken, ignoreCase = true)) {
            LogFileUtils.logInfo("$tag requestUpdateDeviceToken Device token is already saved $savedToken")
            return
        }

        LogFileUtils.logInfo("$tag requestUpdateDeviceToken $savedToken")

        val deviceTokenRequest = DeviceTokenRequest(newDeviceToken)

        LogFileUtils.logInfo("$tag requestUpdateDeviceToken deviceTokenRequest $deviceTokenRequest")

        val apiService = CAApiService.ServiceProvider.getInstance(this@CAttendanceAdminApplication)

        val updateRequest = apiService.updateDeviceToken(deviceTokenRequest)
        // The request is wrapped by CaptureUtils.subscribeOn with AppUtils.getScheduler(), and
        // results are observed on the scheduler from ma.b_2.a().
        val observable = CaptureUtils.subscribeOn(updateRequest,
                updateRequest, AppUtils.getScheduler())
                .observeOn(ma.b_2.a())

        val onSuccess = object : Consumer<ResponseModel<String>> {
            override fun accept(o: ResponseModel<String>) {
                try {
                    // Only a status of exactly Success saves the token; a null status fails the
                    // safe call and logs Failure. Once saved, a repeat call with the same token
                    // stops at the comparison above.
                    if (o.status?.responseStatus == "Success") {
                        LogFileUtils.logInfo(tag + " requestUpdateDeviceToken Success")
                        val preferenceStore = PreferenceStore.getInstance(this@CAttendanceAdminApplication)
                        preferenceStore.putString("device_token", newDeviceToken)
                    } else {
                        LogFileUtils.logInfo("$tag requestUpdateDeviceToken Failure")
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        }
        val onError = object : Consumer<Throwable> {
            override fun accept(e: Throwable) {
                LogFileUtils.logInfo("$tag error ${e.message}")
            }
        }
        val observer = LambdaObserver(onSuccess, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        observable.subscribe(observer)
        xa.a_2<Any>().a(observer)
    }

}
