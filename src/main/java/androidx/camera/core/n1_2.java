/*
 * Forwards image-available notifications to a listener, passing the o1_2 proxy rather than the
 * underlying reader so images the listener takes go through the proxy's counting.
 */
package androidx.camera.core;

import java.util.Objects;

public final class n1_2 implements m.t_2.a_2 {
    public final o1_2 a;
    public final m.t_2.a_2 b;

    public n1_2(o1_2 readerProxy, m.t_2.a_2 listener) {
        this.a = readerProxy;
        this.b = listener;
    }

    @Override
    public final void a(m.t_2 imageReader) {
        o1_2 readerProxy = this.a;
        m.t_2.a_2 listener = this.b;
        Objects.requireNonNull(readerProxy);
        listener.a(readerProxy);
    }
}
