/*
 * Exposes three sizes: maximum, preview and record.
 */
package talbevan.camera;

import android.util.Size;

public abstract class ResolutionInfo {
    public abstract Size getMaxSize();

    public abstract Size getPreviewSize();

    public abstract Size getRecordSize();
}
