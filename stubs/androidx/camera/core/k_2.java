// Stand-in for CameraX's CameraFilter under R8's name k_2, in the older form the tree's CameraSelector
// copy (l_2) applies: it takes the cameras left and returns those it keeps.
package androidx.camera.core;

import java.util.LinkedHashSet;

public interface k_2 {
    LinkedHashSet<Camera> a(LinkedHashSet<Camera> cameras);
}
