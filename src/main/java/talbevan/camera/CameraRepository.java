/*
 * Keeps cameras keyed by id, filled from a CameraSource and read back as snapshot copies. One lock
 * guards both the map and the stored completer.
 */
package talbevan.camera;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraInternal;
import androidx.concurrent.futures.CallbackToFutureAdapter;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class CameraRepository {
    public final LinkedHashMap<String, CameraInternal> cameras = new LinkedHashMap<>();
    /**
     * SwitchingCallback also takes this lock when it stores the deinit completer.
     */
    public final Object lock = new Object();

    public CallbackToFutureAdapter.Completer<Void> completer;
    public final HashSet<CameraInternal> releasing = new HashSet<>();
    public ListenableFuture<Void> pendingRelease;

    public final LinkedHashSet<CameraInternal> getCameras() {
        LinkedHashSet<CameraInternal> cameraSet;
        synchronized (this.lock) {
            // The copy is made under the lock, so callers can iterate it while the map changes.
            cameraSet = new LinkedHashSet<>(this.cameras.values());
        }
        return cameraSet;
    }

    public final void initialize(CameraSource cameraSource) throws InitializationException {
        synchronized (this.lock) {
            try {
                for (String cameraId : cameraSource.getCameraIds()) {
                    Logger.isDebugEnabled("CameraRepository");
                    // Ids keep source order, and a repeated id replaces the earlier camera.
                    this.cameras.put(cameraId, cameraSource.getCamera(cameraId));
                }
            } catch (CameraUnavailableException e) {
                // Cameras added before the failure stay in the map.
                throw new InitializationException(e);
            }
        }
    }
}
