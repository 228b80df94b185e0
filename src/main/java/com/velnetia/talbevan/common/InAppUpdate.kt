/*
 * Drives Google Play in-app updates in flexible or immediate mode. Each method fetches update info
 * asynchronously and, in its success callback, starts the matching update flow for the given
 * activity; a failure to launch the flow is only printed. The flexible start path also creates an
 * install-state listener and registers it with the manager. The OnResume variants relaunch a flow
 * only when Play reports a developer-triggered update already in progress.
 */
package com.velnetia.talbevan.common

import android.app.Activity
import android.content.IntentSender
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import update.InstallStateListener

object InAppUpdate {
    /**
     * Holds the listener created by the latest setFlexibleUpdate call; it is replaced on every
     * call and stays null until that method first runs.
     */
    var updateListener: InstallStateListener? = null
    fun setFlexibleUpdate(appUpdateManager: AppUpdateManager, activity: Activity) {
        updateListener=InstallStateListener(activity, appUpdateManager)
        val appUpdateInfo = appUpdateManager.appUpdateInfo

        // Starts the flow only when an update is available and Play allows the flexible type for
        // it; otherwise the callback does nothing.
        appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.FLEXIBLE))) {
                try {
                    // Request code 0 marks the flexible flow and the immediate methods use 1, so
                    // the activity's result handler can tell the two apart.
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        AppUpdateType.FLEXIBLE,
                        activity,
                        0
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
        // Registration runs straight away, before the asynchronous info query completes, so the
        // listener is attached whether or not a flow is started.
        updateListener?.let {
            appUpdateManager.registerListener(it)
        }
    }

    fun setFlexibleUpdateOnResume(appUpdateManager: AppUpdateManager, activity: Activity) {
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        AppUpdateType.FLEXIBLE,
                        activity,
                        0
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun setImmediateUpdate(appUpdateManager: AppUpdateManager, activity: Activity) {
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        // Starts only when an update is available and Play allows the immediate type for it;
        // otherwise nothing is shown.
        appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE &&
                info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))) {

                try {
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        1
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }

    fun setImmediateUpdateOnResume(appUpdateManager: AppUpdateManager, activity: Activity) {
        val appUpdateInfo = appUpdateManager.appUpdateInfo
        appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    appUpdateManager.startUpdateFlowForResult(
                        info,
                        AppUpdateType.IMMEDIATE,
                        activity,
                        1
                    )
                } catch (e: IntentSender.SendIntentException) {
                    e.printStackTrace()
                }
            }
        }
    }
}
