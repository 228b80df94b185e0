// Stand-in for an R8-merged Runnable lambda group (target, kind); only the kind the tree creates:
// 14 runs RxAndroid MainThreadDisposable's dispose body (talbevan.task.OnceMainThreadTask.runOnMainThread)
// on the main thread.
package talbevan.camera;

import talbevan.task.OnceMainThreadTask;

public final class SwitchingRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public SwitchingRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 14:
                ((OnceMainThreadTask) target).runOnMainThread();
                return;
            // Other kinds throw in this stub instead of running their own lambda bodies.
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
