/*
 * Starts CameraX initialisation as a future. When the adapter calls e, it records the
 * elapsed-realtime clock and queues an s_2 task carrying the completer on the CameraX executor.
 * The returned string only labels the future.
 */
package androidx.camera.core;

import android.content.Context;
import android.os.SystemClock;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.Executor;

public final class m_2 implements CallbackToFutureAdapter.b_2 {
    public final CameraX l;
    public final Context m;

    public m_2(CameraX cameraX, Context context) {
        this.l = cameraX;
        this.m = context;
    }

    @Override
    public final Object e(CallbackToFutureAdapter.a_2 completer) {
        CameraX cameraX = this.l;
        Context context = this.m;
        Executor executor = cameraX.d;
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        executor.execute(new s_2(cameraX, context, executor, completer, jElapsedRealtime));
        return "CameraX initInternal";
    }
}
