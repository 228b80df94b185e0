/*
 * Immutable pair made of the executor for camera work and the handler used for scheduling, with
 * value equality over both fields.
 */
package talbevan.camera;

import android.os.Handler;

import java.util.Objects;
import java.util.concurrent.Executor;

public final class CameraThreadConfig extends ThreadConfig {

    public final Executor cameraExecutor;
    public final Handler schedulerHandler;

    public CameraThreadConfig(Executor executor, Handler handler) {
        // A null argument fails here with a NullPointerException naming the field, so the getters
        // never return null.
        Objects.requireNonNull(executor, "Null cameraExecutor");
        this.cameraExecutor = executor;
        Objects.requireNonNull(handler, "Null schedulerHandler");
        this.schedulerHandler = handler;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Compares against any ThreadConfig through its getters, so a different subclass holding
        // the same executor and handler counts as equal.
        if (!(obj instanceof ThreadConfig)) {
            return false;
        }
        ThreadConfig config = (ThreadConfig) obj;
        if (this.cameraExecutor.equals(config.getCameraExecutor()) && this.schedulerHandler.equals(config.getSchedulerHandler())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Both fields feed the hash, so equal configs hash alike; the int multiply wraps on
        // overflow instead of failing.
        return ((this.cameraExecutor.hashCode() ^ 1000003) * 1000003) ^ this.schedulerHandler.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("CameraThreadConfig{cameraExecutor=");
        sb.append(this.cameraExecutor);
        sb.append(", schedulerHandler=");
        sb.append(this.schedulerHandler);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final Executor getCameraExecutor() {
        return this.cameraExecutor;
    }

    @Override
    public final Handler getSchedulerHandler() {
        return this.schedulerHandler;
    }
}
