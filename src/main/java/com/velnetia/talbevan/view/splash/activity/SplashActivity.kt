/*
 * Routes app launch: it applies the splash theme and makes sure the shared PreferenceStore exists.
 * It then opens sign-in when the stored "token" string is empty and the dashboard otherwise,
 * closing itself either way.
 */
package com.velnetia.talbevan.view.splash.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.splash.SplashScreenHelper
import base.BaseActivity
import com.velnetia.talbevan.view.dashboard.activity.DashboardActivity
import com.velnetia.talbevan.view.login.activity.SignInActivity
import preferences.PreferenceStore

class SplashActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // Install the splash screen before the activity is created
        val splashScreenHelper = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
            m0.b_2(this) else SplashScreenHelper(this)
        splashScreenHelper.applyTheme()

        super.onCreate(savedInstanceState)

        // Lazily create the shared preference store
        if (PreferenceStore.instance == null) {
            // The second null check inside the lock keeps two threads that both passed the outer
            // check from each creating a store.
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(this)
                }
            }
        }
        val store = PreferenceStore.instance

        // If the shared instance is still null, a throwaway store built on this context is read
        // instead.
        if ((store ?: PreferenceStore(this))
                .getString("token").isEmpty()
        )
            startActivity(Intent(this, SignInActivity::class.java))
        else {
            val intent = Intent(this, DashboardActivity::class.java)
            // If a dashboard is already running in the task, the activities above it are closed
            // and it is brought forward.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(intent)
        }
        // Finishing here removes the splash from the back stack, so Back on the next screen does
        // not return to it.
        finish()
    }
}
