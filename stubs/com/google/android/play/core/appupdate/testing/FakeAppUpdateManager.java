// Stand-in for Google Play's in-app update library (com.google.android.play:app-update), which no
// registry here serves: a plain local version that answers "no update" unless a test sets one.
package com.google.android.play.core.appupdate.testing;

import android.app.Activity;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;

import java.util.ArrayList;
import java.util.List;

/**
 * Offers no update until setUpdateAvailable is called; records which flow the app started and
 * tells registered listeners when a flexible download finishes (downloadCompletes).
 */
public final class FakeAppUpdateManager implements AppUpdateManager {
    private static FakeAppUpdateManager instance;

    private int updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    private int availableVersionCode;
    private boolean immediateFlowVisible;
    private boolean confirmationDialogVisible;
    private boolean installCompleted;
    private final List<InstallStateUpdatedListener> listeners = new ArrayList<>();

    /**
     * One fake shared by the whole process, whereas Play's testing FakeAppUpdateManager is
     * constructed for each Context.
     */
    public static synchronized FakeAppUpdateManager getInstance() {
        if (instance == null) {
            instance = new FakeAppUpdateManager();
        }
        return instance;
    }

    /** Back to "no update" with nothing started, as after a fresh install. */
    public static synchronized void reset() {
        instance = null;
    }

    public void setUpdateAvailable(int versionCode) {
        updateAvailability = UpdateAvailability.UPDATE_AVAILABLE;
        availableVersionCode = versionCode;
    }

    public void setUpdateNotAvailable() {
        updateAvailability = UpdateAvailability.UPDATE_NOT_AVAILABLE;
    }

    public boolean isImmediateFlowVisible() {
        return immediateFlowVisible;
    }

    public boolean isConfirmationDialogVisible() {
        return confirmationDialogVisible;
    }

    public boolean isInstallCompleted() {
        return installCompleted;
    }

    /** The flexible download finished: listeners hear DOWNLOADED. */
    public void downloadCompletes() {
        InstallState state = new InstallState(InstallStatus.DOWNLOADED);
        for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onStateUpdate(state);
        }
    }

    @Override
    public Task<AppUpdateInfo> getAppUpdateInfo() {
        return new Task<>(new AppUpdateInfo(updateAvailability, availableVersionCode));
    }

    @Override
    public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType, Activity activity, int requestCode) {
        if (appUpdateInfo.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE
                && appUpdateInfo.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            return false;
        }
        if (appUpdateType == AppUpdateType.IMMEDIATE) {
            immediateFlowVisible = true;
            updateAvailability = UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS;
        } else {
            confirmationDialogVisible = true;
        }
        return true;
    }

    @Override
    public Task<Void> completeUpdate() {
        installCompleted = true;
        return new Task<>(null);
    }

    @Override
    public void registerListener(InstallStateUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void unregisterListener(InstallStateUpdatedListener listener) {
        listeners.remove(listener);
    }
}
