/*
 * Runs its main-thread work at most once. The first runOnce call wins, doing the work inline when
 * already on the main looper and scheduling it there otherwise.
 */
package talbevan.task;

import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import talbevan.camera.SwitchingRunnable;

import reactive.Releasable;

import scheduling.MainThreadSchedulers;

public abstract class OnceMainThreadTask implements Releasable {
    public final AtomicBoolean started = new AtomicBoolean();

    @Override
    public final void runOnce() {
        // compareAndSet lets only one caller through even when several threads race, and every
        // later call returns at once.
        if (started.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                runOnMainThread();
            } else {
                MainThreadSchedulers.mainThread().schedule(new SwitchingRunnable(this, 14));
            }
        }
    }

    public abstract void runOnMainThread();
}
