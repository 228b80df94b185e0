/*
 * Supplies two shared Runnables, m built with value 0 and n with value 1. The value decides whose
 * static field run() touches: ImageCapture for 0, and AlarmManagerSchedulerBroadcastReceiver for
 * any other value.
 */
package androidx.camera.core;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class p0_2 implements Runnable {
    public static final p0_2 m = new p0_2(0);

    public static final p0_2 n = new p0_2(1);

    public final int l;

    public p0_2(int i) {
        this.l = i;
    }

    @Override
    public final void run() {
        // Each branch only reads a static field; the value is not used.
        switch (this.l) {
            case 0:
                ImageCapture.Defaults unused = ImageCapture.DEFAULT_CONFIG;
                break;
            default:
                int unusedInt = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
        }
    }
}
