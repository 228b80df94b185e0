/*
 * Once registered with Play Core's AppUpdateManager, it receives install-state changes and acts
 * only on DOWNLOADED; every other status is ignored.
 */
package update

import android.app.Activity
import com.google.android.material.snackbar.Snackbar
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import app.update.UpdateManagerHolder

/**
 * Follows a flexible update. Once it is downloaded, a snackbar on the activity offers to restart
 * the app into the new version.
 */
class InstallStateListener(
    private val activity: Activity,
    private val appUpdateManager: AppUpdateManager
) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            // Each DOWNLOADED callback builds a new snackbar on the window's decor view, so no
            // layout reference is needed. LENGTH_INDEFINITE keeps it up until the user acts or it
            // is dismissed, and RESTART wraps the same AppUpdateManager in UpdateManagerHolder and
            // calls its startUpdate.
            Snackbar.make(
                activity.window.decorView,
                "An update has just been downloaded.",
                Snackbar.LENGTH_INDEFINITE
            ).setAction("RESTART") { UpdateManagerHolder(appUpdateManager).startUpdate() }
                .show()
        }
    }
}
