/*
 * Consumes a value in one of several ways chosen by the kind fixed at construction; the target
 * held as Object and the incoming value are cast per case, so both must match the kind. Kinds
 * other than 0 to 3 go to the default branch, which expects a FragmentManager.
 */
package androidx.activity;

import android.content.Intent;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.f1_2;
import androidx.camera.view.l_2;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import callbacks.ValueConsumer;
import compat.VersionCheck;

import java.util.Objects;

/** Consumer that handles a value in one of several ways, chosen by {@link #a}. */
public final class k_2 implements ValueConsumer {
    public final int a;
    public final Object b;

    public k_2(Object target, int kind) {
        this.a = kind;
        this.b = target;
    }

    @Override
    public final void accept(Object t) {
        switch (a) {
            case 0:
                final Boolean registered = (Boolean) t;
                OnBackPressedDispatcher dispatcher = (OnBackPressedDispatcher) b;
                Objects.requireNonNull(dispatcher);
                // The Boolean value is not read; b() runs on the dispatcher only when
                // VersionCheck.isSupported() returns true.
                if (VersionCheck.isSupported()) {
                    dispatcher.b();
                }
                return;
            case 1:
                SurfaceRequest.e_2 result = (SurfaceRequest.e_2) t;
                l_2.a_2 callback = (l_2.a_2) b;
                Objects.requireNonNull(callback);
                f1_2.a("SurfaceViewImpl");
                // Whatever the surface result, the surface view's pending f gets b() called and is
                // cleared, so it is handled at most once.
                l_2 surfaceView = callback.this$0;
                androidx.camera.view.i_2.a_2 pending = surfaceView.f;
                if (pending != null) {
                    ((androidx.camera.view.h_2) pending).b();
                    surfaceView.f = null;
                }
                return;
            case 2:
                ((CallbackToFutureAdapter.a_2) b).b((SurfaceRequest.e_2) t);
                return;
            case 3:
                // The intent is not read; D.a() is called on the activity.
                Intent intent = (Intent) t;
                ((FragmentActivity) b).D.a();
                return;
            default:
                FragmentManager fragmentManager = (FragmentManager) b;
                androidx.core.app.g_2 info = (androidx.core.app.g_2) t;
                Objects.requireNonNull(fragmentManager);
                // Passes info's field a to o() on the fragment manager.
                fragmentManager.o(info.a);
                return;
        }
    }
}
