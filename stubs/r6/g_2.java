// Stand-in for Firebase's com.google.firebase.components.ComponentRegistrarProcessor (minified r6.g_2):
// b = processRegistrar.
package r6;

import com.google.firebase.components.ComponentRegistrar;

import java.util.List;

public interface g_2 {
    List<c<?>> b(ComponentRegistrar registrar);
}
