/*
 * Runnable carrying two objects whose action is picked by the int l; each branch casts m and n to
 * the types it needs. The branches are unrelated: failing a capture callback, passing a surface
 * result on, broadcasting table invalidations to room observers, notifying a listener, running a
 * task and reporting its outcome, forcing a transport upload before releasing a latch, and a
 * messaging call that reports to a completion.
 */
package androidx.camera.core;

import android.database.SQLException;

import androidx.core.location.LocationManagerCompat;
import androidx.room.MultiInstanceInvalidationClient;
import androidx.room.MultiInstanceInvalidationClient$a;
import androidx.room.MultiInstanceInvalidationClient$b;

import com.google.android.datatransport.Priority;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;

import s6.h_2$a;

public final class o0_2 implements Runnable {
    public final int l;
    public final Object m;
    /**
     * m and n hold the first and second constructor arguments; their types depend on l.
     */
    public final Object n;

    public o0_2(Object first, Object second, int i) {
        this.l = i;
        this.m = first;
        this.n = second;
    }

    @Override
    public final void run() {
        int type = this.l;
        Object obj = this.n;
        Object obj2 = this.m;
        switch (type) {
            case 0:
                ImageCapture imageCapture = (ImageCapture) obj2;
                ImageCapture.j_2 callback = (ImageCapture.j_2) obj;
                // The error message includes the ImageCapture, and the exception has no cause.
                Objects.requireNonNull(imageCapture);
                ((ImageCapture$c) callback).val$d.b(new ImageCaptureException("Not bound to a valid Camera [" + imageCapture + "]", null));
                break;
            case 1:
                ((s1_2) ((SurfaceRequest.g_2) obj2)).a((SurfaceRequest.f_2) obj);
                break;
            case 2:
                LocationManagerCompat.c registration = (LocationManagerCompat.c) obj2;
                Executor executor = (Executor) obj;
                if (registration.b == executor) {
                    throw null;
                }
                break;
            case 3:
                // Notifies every observer registered with the tracker about the given tables,
                // skipping those that are MultiInstanceInvalidationClient$a instances.
                MultiInstanceInvalidationClient multiInstanceInvalidationClient = (MultiInstanceInvalidationClient) obj2;
                String[] tables = (String[]) obj;
                int unusedState = MultiInstanceInvalidationClient$b.e;
                a6.e_2.B(multiInstanceInvalidationClient, "this$0");
                a6.e_2.B(tables, "$tables");
                androidx.room.g_2 tracker = multiInstanceInvalidationClient.b;
                // A copy is passed on, so observers never share the caller's array.
                String[] tablesCopy = Arrays.copyOf(tables, tables.length);
                Objects.requireNonNull(tracker);
                a6.e_2.B(tablesCopy, "tables");
                // The loop runs under the tracker.k lock, so the observer map cannot change during
                // iteration.
                synchronized (tracker.k) {
                    Iterator<Map.Entry<androidx.room.g_2.c, androidx.room.g_2.d_2>> it = tracker.k.iterator();
                    while (it.hasNext()) {
                        Map.Entry<androidx.room.g_2.c, androidx.room.g_2.d_2> next = it.next();
                        a6.e_2.A(next, "(observer, wrapper)");
                        androidx.room.g_2.c key = next.getKey();
                        androidx.room.g_2.d_2 value = next.getValue();
                        Objects.requireNonNull(key);
                        if (!(key instanceof MultiInstanceInvalidationClient$a)) {
                            value.b(tablesCopy);
                        }
                    }
                }
                break;
            // Hands n to the listener stored as the entry's key.
            case 4:
                ((l7.b_2) ((Map.Entry) obj2).getKey()).a((l7.a_2) obj);
                break;
            case 5:
                Runnable runnable = (Runnable) obj2;
                s6.h_2.b_2 completer = (s6.h_2.b_2) obj;
                // Runs the task, then completes the completer with null; an Exception from the
                // task, or from that completion, is passed to the completer's a instead.
                try {
                    runnable.run();
                    ((h_2$a) completer).this$0.m(null);
                } catch (Exception e) {
                    ((h_2$a) completer).a(e);
                }
                break;
            case 6:
                d7.c sender = (d7.c) obj2;
                CountDownLatch countDownLatch = (CountDownLatch) obj;
                Objects.requireNonNull(sender);
                try {
                    q3.e_2<z6.b0> transport = sender.h;
                    Priority priority = Priority.HIGHEST;
                    // Only a t3.s_2 transport is handled: its context for HIGHEST priority is
                    // passed to t3.u_2.a().d.a, while any other type is only logged.
                    if (transport instanceof t3.s_2) {
                        t3.q_2 transportContext = ((t3.s_2) transport).a.e(priority);
                        t3.u_2.a().d.a(transportContext, 1);
                    } else {
                        x3.a_2.f("ForcedSender", "Expected instance of `TransportImpl`, got `%s`.", transport);
                    }
                } catch (SQLException e) {
                }
                // The latch is counted down on both the normal path and the SQLException path, so
                // a thread waiting on it is released even when the send failed.
                countDownLatch.countDown();
                break;
            default:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) obj2;
                f5.h_2 completion = (f5.h_2) obj;
                com.google.firebase.messaging.a_2 unusedStore = FirebaseMessaging.o;
                Objects.requireNonNull(firebaseMessaging);
                try {
                    // Passes v7.r.b of the messaging object's field a to b.d, then completes with
                    // null; any Exception completes the task with that error instead.
                    firebaseMessaging.b.d(v7.r.b(firebaseMessaging.a));
                    completion.b(null);
                } catch (Exception e) {
                    completion.a(e);
                }
                break;
        }
    }
}
