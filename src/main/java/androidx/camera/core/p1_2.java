/*
 * Image wrapper that can report a size different from the wrapped image's and carries its own
 * image info and crop rectangle. Width and height are fixed at construction, and the crop is kept
 * within those bounds.
 */
package androidx.camera.core;

import android.graphics.Rect;
import android.util.Size;

public final class p1_2 extends z_2 {
    public Rect o;
    public final int p;
    public final int q;
    public final z0_2 n;

    public p1_2(a1 image, Size size, z0_2 imageInfo) {
        super(image);
        // A null size falls back to the wrapped image's own width and height.
        if (size == null) {
            this.p = super.f();
            this.q = super.b();
        } else {
            this.p = size.getWidth();
            this.q = size.getHeight();
        }
        this.n = imageInfo;
    }

    @Override
    public final synchronized Rect L() {
        // With no crop the full frame is returned; a new Rect is returned in both cases, so
        // callers cannot change the stored one.
        if (this.o == null) {
            return new Rect(0, 0, f(), b());
        }
        return new Rect(this.o);
    }

    public final synchronized void e(Rect rect) {
        if (rect != null) {
            Rect rect2 = new Rect(rect);
            // The crop is clipped to the frame, and one lying fully outside it becomes empty. For
            // example, (-10,-10,50,50) on a 100x80 image becomes (0,0,50,50); a null rect clears
            // the crop.
            if (!rect2.intersect(0, 0, f(), b())) {
                rect2.setEmpty();
            }
            rect = rect2;
        }
        this.o = rect;
    }

    @Override
    public final synchronized int b() {
        return this.q;
    }

    @Override
    public final synchronized int f() {
        return this.p;
    }

    @Override
    public final z0_2 s() {
        return this.n;
    }
}
