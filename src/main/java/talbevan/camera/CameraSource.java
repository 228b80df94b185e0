/*
 * Supplies cameras by id for CameraRepository.initialize, which calls getCameraIds and then
 * getCamera for each id. The nested factory builds a source from a Context and a ThreadConfig.
 */
package talbevan.camera;

import android.content.Context;

import androidx.camera.core.CameraUnavailableException;
import androidx.camera.core.InitializationException;
import androidx.camera.core.impl.CameraInternal;

import java.util.Set;

public interface CameraSource {
    public interface CameraRepositoryFactory {
        CameraSource create(Context context, ThreadConfig threadConfig) throws InitializationException;
    }

    CameraInternal getCamera(String cameraId) throws CameraUnavailableException;

    Set<String> getCameraIds() throws CameraUnavailableException;
}
