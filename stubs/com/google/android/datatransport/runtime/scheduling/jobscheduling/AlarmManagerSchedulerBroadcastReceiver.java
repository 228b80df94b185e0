// Stand-in for Firebase datatransport's AlarmManagerSchedulerBroadcastReceiver (no registry here serves
// datatransport): only the static field the tree's lambda group (androidx.camera.core.p0_2) reads.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmManagerSchedulerBroadcastReceiver extends BroadcastReceiver {
    public static int a;

    /**
     * Empty here, whereas datatransport's receiver runs the scheduled upload it is sent.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
