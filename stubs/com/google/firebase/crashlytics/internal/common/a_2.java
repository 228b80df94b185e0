// Stand-in for Crashlytics' CrashlyticsController crash listener (minified a_2, the listener of the tree's
// uncaught-exception handler e_2): a = onUncaughtException. The stand-in Crashlytics writes no crash
// reports, so it keeps nothing.
package com.google.firebase.crashlytics.internal.common;

public class a_2 implements e_2.a_2 {
    public void a(e7.f_2 settingsProvider, Thread thread, Throwable throwable) {
    }
}
