// Stand-in for CameraX's LensFacingCameraFilter under R8's name m.v_2 (the tree's CameraSelector copy,
// androidx.camera.core.l_2, builds one per lens): hands on to the real LensFacingCameraFilter.
package m;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.impl.LensFacingCameraFilter;
import androidx.camera.core.k_2;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

public final class v_2 implements k_2 {
    private final LensFacingCameraFilter filter;

    public v_2(int lensFacing) {
        this.filter = new LensFacingCameraFilter(lensFacing);
    }

    @Override
    public LinkedHashSet<Camera> a(LinkedHashSet<Camera> cameras) {
        List<CameraInfo> infos = new ArrayList<>();
        for (Camera camera : cameras) {
            infos.add(camera.getCameraInfo());
        }
        List<CameraInfo> kept = filter.filter(infos);
        LinkedHashSet<Camera> result = new LinkedHashSet<>();
        for (Camera camera : cameras) {
            if (kept.contains(camera.getCameraInfo())) {
                result.add(camera);
            }
        }
        return result;
    }
}
