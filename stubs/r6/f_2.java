// Stand-in for Firebase's com.google.firebase.components.ComponentFactory (minified r6.f_2): b = create.
package r6;

public interface f_2 {
    Object b(d_2 container);
}
