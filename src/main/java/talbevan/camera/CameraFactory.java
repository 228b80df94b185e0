/*
 * Declares a factory that builds a CameraFactory from an Android Context and may fail with
 * InitializationException.
 */
package talbevan.camera;

import android.content.Context;

import androidx.camera.core.InitializationException;

public interface CameraFactory {
    public interface CameraXFactory {
        CameraFactory create(Context context) throws InitializationException;
    }
}
