/*
 * Runnable that performs one of four cleanup or failure actions on the object it holds, chosen by
 * the int l.
 */
package androidx.camera.core;

import android.os.HandlerThread;
import android.view.Surface;

public final class n0_2 implements Runnable {
    public final int l;
    public final Object m;

    public n0_2(Object obj, int i) {
        this.l = i;
        this.m = obj;
    }

    @Override
    public final void run() {
        int type = this.l;
        Object obj = this.m;
        switch (type) {
            // Fails the capture callback with an ImageCaptureException that has no cause.
            case 0:
                ((ImageCapture.k_2) obj).b(new ImageCaptureException("Cannot save capture result to specified location", null));
                break;
            // Cancels the future, allowing a running task to be interrupted.
            case 1:
                ((l6.a_2) obj).cancel(true);
                break;
            // Quits the preview's handler thread and clears the field, so a second run finds null
            // and does nothing.
            case 2:
                Preview preview = (Preview) obj;
                HandlerThread handlerThread = preview.n;
                if (handlerThread != null) {
                    handlerThread.quitSafely();
                    preview.n = null;
                    break;
                }
                break;
            // Every value other than 0, 1 and 2 treats the object as a Surface and releases it.
            default:
                ((Surface) obj).release();
                break;
        }
    }
}
