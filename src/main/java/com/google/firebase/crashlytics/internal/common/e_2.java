/*
 * Handles a thread's uncaught exception by setting e to true for the duration, passing b, the
 * thread and the throwable to a, then always handing the same thread and throwable to the handler
 * c given at construction and setting e back to false. The call to a is skipped when thread or
 * throwable is null, or when d.c() returns true.
 */
package com.google.firebase.crashlytics.internal.common;

import android.util.Log;

import e7.f_2;

import java.util.concurrent.atomic.AtomicBoolean;

public final class e_2 implements Thread.UncaughtExceptionHandler {
    public final a_2 a;
    public final f_2 b;
    public final Thread.UncaughtExceptionHandler c;
    public final AtomicBoolean e;
    public final u6.a_2 d;

    public e_2(a_2 listener, f_2 data, Thread.UncaughtExceptionHandler defaultHandler, u6.a_2 dataCollectionArbiter) {
        this.a = listener;
        this.b = data;
        this.c = defaultHandler;
        this.e = new AtomicBoolean(false);
        this.d = dataCollectionArbiter;
    }

    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final void uncaughtException(Thread thread, Throwable throwable) {
        AtomicBoolean handlingException = this.e;
        boolean allowListenerToHandle = true;
        handlingException.set(true);
        // Any Exception from the call to a is caught here. Because c is called in finally, it runs
        // even after an Error, which this catch does not stop.
        try {
            if (thread != null && throwable != null) {
                if (this.d.c()) {
                    Log.isLoggable("FirebaseCrashlytics", 3);
                    allowListenerToHandle = false;
                }
            } else {
                allowListenerToHandle = false;
            }
            if (allowListenerToHandle) {
                a_2 listener = this.a;
                f_2 data = this.b;
                ((com.google.firebase.crashlytics.internal.common.a_2) listener).a(data, thread, throwable);
            } else {
                Log.isLoggable("FirebaseCrashlytics", 3);
            }
        } catch (Exception ignored) {
            // Ignored; the default handler still runs below.
        } finally {
            Log.isLoggable("FirebaseCrashlytics", 3);
            this.c.uncaughtException(thread, throwable);
            this.e.set(false);
        }
    }

    public interface a_2 {}
}
