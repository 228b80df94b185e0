// Stand-in for Firebase's RestrictedComponentContainer (minified r6.s_2) with the lookups
// app.heartbeat.HeartBeatInfoFactory makes: a = get(Class), h = setOf(Class), c = getProvider(Class),
// e = get(Qualified).
package r6;

import java.util.Set;

public interface s_2 extends d_2 {
    <T> T a(Class<T> anInterface);

    <T> Set<T> h(Class<T> anInterface);

    <T> p7.b_2<T> c(Class<T> anInterface);

    <T> T e(r<T> qualified);
}
