// Stand-in for CameraX's ForwardingImageProxy under R8's name z_2: the minified members hand on to the
// real ForwardingImageProxy, and its getters answer through them so a subclass (p1_2) overrides both.
package androidx.camera.core;

import android.graphics.Rect;

public abstract class z_2 extends ForwardingImageProxy implements a1 {

    /** Stand-in for ForwardingImageProxy.OnImageCloseListener. */
    public interface a_2 {
        void c(a1 image);
    }

    protected z_2(a1 image) {
        super(image);
    }

    public int b() {
        return super.getHeight();
    }

    public int f() {
        return super.getWidth();
    }

    public Rect L() {
        return super.getCropRect();
    }

    public void e(Rect rect) {
        super.setCropRect(rect);
    }

    public z0_2 s() {
        return (z0_2) super.getImageInfo();
    }

    public final void c(a_2 listener) {
        addOnImageCloseListener(image -> listener.c((a1) image));
    }

    @Override
    public int getHeight() {
        return b();
    }

    @Override
    public int getWidth() {
        return f();
    }

    @Override
    public Rect getCropRect() {
        return L();
    }

    @Override
    public void setCropRect(Rect rect) {
        e(rect);
    }

    @Override
    public ImageInfo getImageInfo() {
        return s();
    }
}
