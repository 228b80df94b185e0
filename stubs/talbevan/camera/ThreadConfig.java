// Stand-in for CameraX's androidx.camera.core.impl.CameraThreadConfig under the readable name the tree's
// talbevan.camera classes use (the tree's CameraThreadConfig is its AutoValue implementation).
package talbevan.camera;

public abstract class ThreadConfig extends androidx.camera.core.impl.CameraThreadConfig {
}
