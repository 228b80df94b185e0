/*
 * Capture event hooks with empty defaults, so a subclass overrides only the started, completed or
 * failed events it needs.
 */
package talbevan.camera;

import androidx.camera.core.impl.CameraCaptureFailure;
import androidx.camera.core.impl.CameraCaptureResult;

public abstract class CaptureCallback {
    public void onCaptureCompleted(CameraCaptureResult result) {
    }

    public void onCaptureFailed(CameraCaptureFailure cameraCaptureFailure) {
    }

    public void onCaptureStarted() {
    }
}
