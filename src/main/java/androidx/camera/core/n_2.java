/*
 * Starts CameraX shutdown as a future. It releases every camera held in the repository, then hands
 * the caller's completer to r on the CameraX executor once the release future finishes.
 */
package androidx.camera.core;

import androidx.camera.core.impl.CameraInternal;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.Collection;

public final class n_2 implements CallbackToFutureAdapter.b_2, ImageCapture.h_2.b_2 {
    public final Object l;

    public n_2(Object obj) {
        this.l = obj;
    }

    @Override
    public final Object e(CallbackToFutureAdapter.a_2 completer) {
        CameraX cameraX = (CameraX) this.l;
        m.h_2 repository = cameraX.a;
        l6.a_2 future;
        // The repository lock keeps the camera map, the pending-release set and the stored future
        // consistent when shutdown is requested from several threads.
        synchronized (repository.a) {
            // With no cameras, the stored release future is reused, or an already-completed future
            // is used when none is stored.
            if (repository.b.isEmpty()) {
                future = repository.d;
                if (future == null) {
                    future = Futures.c(null);
                }
            } else {
                future = repository.d;
                if (future == null) {
                    future = CallbackToFutureAdapter.a(new m.g_2(repository, 0));
                    repository.d = future;
                }
                // Each camera joins the pending set before its release starts; the listener added
                // below runs on a6.e_2.L() once that camera's release future ends. The map is then
                // cleared, so a later call takes the empty branch.
                repository.c.addAll(repository.b.values());
                for (CameraInternal cameraInternal : (Collection<CameraInternal>) repository.b.values()) {
                    cameraInternal.a().h(new androidx.appcompat.app.t_2(repository, cameraInternal, 1), a6.e_2.L());
                }
                repository.b.clear();
            }
        }
        // r receives the completer only after the release future completes, and it runs on the
        // CameraX executor.
        future.h(new r(cameraX, completer, 1), cameraX.d);
        return "CameraX shutdownInternal";
    }
}
