// Stand-in for CameraX's ImageProxy under R8's name a1, the image type the tree's image-reader copies
// (o1_2, p1_2) hand out.
package androidx.camera.core;

public interface a1 extends ImageProxy {
}
