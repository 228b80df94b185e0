// Stand-in for Google Play's in-app update library (com.google.android.play:app-update), which no
// registry here serves: a plain local version that answers "no update" unless a test sets one.
package com.google.android.play.core.appupdate;

import android.content.Context;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    /** The one local manager: no Play store here, so it is the stand-in every caller shares. */
    public static AppUpdateManager create(Context context) {
        // Ignores the context, from which Play's factory builds its manager.
        return FakeAppUpdateManager.getInstance();
    }
}
