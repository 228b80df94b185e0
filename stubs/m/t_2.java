// Stand-in for CameraX's ImageReaderProxy under R8's name m.t_2, with the minified members the tree's
// SafeCloseImageReaderProxy copy (androidx.camera.core.o1_2) calls and implements: a getSurface,
// d acquireLatestImage, j acquireNextImage, g clearOnImageAvailableListener, i setOnImageAvailableListener,
// b, e, f and h the reader's int getters.
package m;

import android.view.Surface;

import androidx.camera.core.a1;

import java.util.concurrent.Executor;

public interface t_2 {

    /** Stand-in for ImageReaderProxy.OnImageAvailableListener. */
    interface a_2 {
        void a(t_2 imageReader);
    }

    Surface a();

    int b();

    a1 d();

    int e();

    int f();

    void g();

    int h();

    void i(a_2 listener, Executor executor);

    a1 j();

    void close();
}
