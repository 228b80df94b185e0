package app.coroutine;

import android.view.Choreographer;

import coroutine.ResumableContinuation;

import dispatching.MainDispatcherHolder;

/**
 * Bridges a Choreographer frame callback to a waiting continuation.
 */
public final class FrameCallbackAdapter implements Choreographer.FrameCallback {
    public final ResumableContinuation frameDispatcher;

    @Override
    public final void doFrame(long frameTimeNanos) {
        ResumableContinuation continuation = this.frameDispatcher;
        continuation.resumeOn(MainDispatcherHolder.dispatcher, frameTimeNanos);
    }

    public FrameCallbackAdapter(ResumableContinuation continuation) {
        this.frameDispatcher = continuation;
    }
}
