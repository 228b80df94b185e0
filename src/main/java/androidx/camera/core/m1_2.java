/*
 * Runs when an image handed out by an o1_2 reader is closed, lowering the reader's open-image
 * count and finishing a pending close once that count reaches zero.
 */
package androidx.camera.core;

public final class m1_2 implements z_2.a_2 {
    public final o1_2 a;

    public m1_2(o1_2 readerProxy) {
        this.a = readerProxy;
    }

    @Override
    public final void c(a1 image) {
        o1_2 readerProxy = this.a;
        synchronized (readerProxy.a) {
            readerProxy.b--;
            if (readerProxy.c && readerProxy.b == 0) {
                readerProxy.close();
            }
        }
    }
}
