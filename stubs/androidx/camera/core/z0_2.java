// Stand-in for CameraX's ImageInfo under R8's name z0_2, as the tree's SettableImageProxy copy (p1_2)
// holds it.
package androidx.camera.core;

public interface z0_2 extends ImageInfo {
}
