// Stand-in for CameraX's SingleCloseImageProxy under R8's name r1_2 (the wrapper the tree's
// SafeCloseImageReaderProxy copy, o1_2, puts round each image it hands out): closes its image once.
package androidx.camera.core;

public final class r1_2 extends z_2 {
    private boolean closed;

    public r1_2(a1 image) {
        super(image);
    }

    @Override
    public synchronized void close() {
        if (!closed) {
            closed = true;
            super.close();
        }
    }
}
