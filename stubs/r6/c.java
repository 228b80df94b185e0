// Stand-in for Firebase's com.google.firebase.components.Component (minified r6.c), with the fields the
// tree's app.trace classes read and copy: a name, b providedInterfaces, c dependencies, d instantiation,
// e type, f factory, g publishedEvents.
package r6;

import java.util.Set;

public final class c<T> {
    public final String a;
    public final Set<Class<? super T>> b;
    public final Set<Object> c;
    public final int d;
    public final int e;
    public final f_2 f;
    public final Set<Class<?>> g;

    public c(String name, Set<Class<? super T>> providedInterfaces, Set<Object> dependencies, int instantiation, int type, f_2 factory, Set<Class<?>> publishedEvents) {
        this.a = name;
        this.b = providedInterfaces;
        this.c = dependencies;
        this.d = instantiation;
        this.e = type;
        this.f = factory;
        this.g = publishedEvents;
    }
}
