/*
 * Tracks the foreground activity in a field on the application object, using only the resume,
 * pause and destroy callbacks.
 */
package app.di

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.velnetia.talbevan.base.CAttendanceAdminApplication

/**
 * Keeps CAttendanceAdminApplication.currentActivity on the activity in front: set when one
 * resumes, cleared when that one pauses or is destroyed.
 */
class AppLifecycleCallbacks(private val application: Application) :
    Application.ActivityLifecycleCallbacks {

    /**
     * The cast runs on every access and throws ClassCastException if the application given is not
     * a CAttendanceAdminApplication.
     */
    private val app: CAttendanceAdminApplication
        get() = application as CAttendanceAdminApplication

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        app.currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        if (app.currentActivity === activity) {
            app.currentActivity = null
        }
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // The identity check matters here: an activity is often destroyed after the next one has
        // resumed, and clearing without the check would erase that newer one.
        if (app.currentActivity === activity) {
            app.currentActivity = null
        }
    }
}
