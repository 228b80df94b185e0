/*
 * Connects a Choreographer frame callback to a suspended coroutine. When the next frame fires, the
 * waiting continuation resumes with that frame's time in nanoseconds.
 */
package app.coroutine;

import android.view.Choreographer;

import kotlinx.coroutines.CancellableContinuation;

import kotlinx.coroutines.Dispatchers;

public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final CancellableContinuation frameDispatcher;

    @Override
    public final void doFrame(long frameTimeNanos) {
        CancellableContinuation continuation = this.frameDispatcher;
        // resumeUndispatched runs the continuation right here inside the frame callback, instead
        // of posting it again to the Main dispatcher.
        continuation.resumeUndispatched(Dispatchers.getMain(), frameTimeNanos);
    }

    public FrameCallbackAdapter(CancellableContinuation continuation) {
        this.frameDispatcher = continuation;
    }
}
