/*
 * startUpdate calls completeUpdate, which installs an already downloaded update and restarts the
 * app.
 */
package app.update

import com.google.android.play.core.appupdate.AppUpdateManager

/**
 * Holds the update manager for the snackbar's restart action.
 */
class UpdateManagerHolder(private val appUpdateManager: AppUpdateManager) {
    fun startUpdate() {
        appUpdateManager.completeUpdate()
    }
}
