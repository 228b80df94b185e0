// Stand-in for Firebase's com.google.firebase.components.Qualified (minified r6.r): a type under a
// qualifier annotation, used as a component key.
package r6;

public final class r<T> {
    public final Class<?> qualifier;
    public final Class<T> qualifiedClass;

    public r(Class<?> qualifier, Class<T> qualifiedClass) {
        this.qualifier = qualifier;
        this.qualifiedClass = qualifiedClass;
    }
}
