/*
 * Wraps an image reader so that it closes only after every image it has handed out has been
 * closed. Images from d() and j() are wrapped in r1_2 with m1_2 as their close listener; b counts
 * images still open and c marks a pending close. Every delegate call goes through the lock object
 * a, which m1_2 also takes when it lowers the count.
 */
package androidx.camera.core;

import android.view.Surface;

import java.util.concurrent.Executor;

public final class o1_2 implements m.t_2 {
    public final Object a;
    /**
     * Images handed out and not yet closed; raised in k and lowered by m1_2, both under lock a.
     */
    public volatile int b;
    /**
     * Set by c(); once true, the open-image count reaching zero closes the reader.
     */
    public volatile boolean c;
    /**
     * Close listener shared by every wrapped image this reader hands out.
     */
    public m1_2 f;
    public final m.t_2 d;
    /**
     * Surface taken from the delegate at construction and released by close().
     */
    public final Surface e;

    public o1_2(m.t_2 delegate) {
        this.a = new Object();
        this.b = 0;
        this.c = false;
        this.f = new m1_2(this);
        this.d = delegate;
        this.e = delegate.a();
    }

    @Override
    public final Surface a() {
        Surface result;
        synchronized (this.a) {
            result = this.d.a();
        }
        return result;
    }

    @Override
    public final int b() {
        int result;
        synchronized (this.a) {
            result = this.d.b();
        }
        return result;
    }

    // Marks the reader for closing; it closes once no handed-out image is still open.
    public final void c() {
        synchronized (this.a) {
            this.c = true;
            // Closes at once only when no image is open; for example with b at 2, the close waits
            // until m1_2 has seen both images closed.
            this.d.g();
            if (this.b == 0) {
                close();
            }
        }
    }

    @Override
    public final void close() {
        synchronized (this.a) {
            Surface surface = this.e;
            if (surface != null) {
                surface.release();
            }
            this.d.close();
        }
    }

    @Override
    public final a1 d() {
        a1 result;
        synchronized (this.a) {
            result = k(this.d.d());
        }
        return result;
    }

    @Override
    public final int e() {
        int result;
        synchronized (this.a) {
            result = this.d.e();
        }
        return result;
    }

    @Override
    public final int f() {
        int result;
        synchronized (this.a) {
            result = this.d.f();
        }
        return result;
    }

    @Override
    public final void g() {
        synchronized (this.a) {
            this.d.g();
        }
    }

    @Override
    public final int h() {
        int result;
        synchronized (this.a) {
            result = this.d.h();
        }
        return result;
    }

    @Override
    public final void i(m.t_2.a_2 listener, Executor executor) {
        synchronized (this.a) {
            // The listener is wrapped so it receives this proxy rather than the delegate.
            this.d.i(new n1_2(this, listener), executor);
        }
    }

    @Override
    public final a1 j() {
        a1 result;
        synchronized (this.a) {
            result = k(this.d.j());
        }
        return result;
    }

    public final a1 k(a1 image) {
        synchronized (this.a) {
            // A null image from the delegate is returned as is, without changing the count.
            if (image == null) {
                return null;
            }
            // The count rises before the wrapper is returned, so each later image close that m1_2
            // handles has a matching increment.
            this.b++;
            r1_2 wrapped = new r1_2(image);
            wrapped.c(this.f);
            return wrapped;
        }
    }
}
