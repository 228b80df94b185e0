// Stand-in for Firebase's com.google.firebase.components.ComponentContainer (minified r6.d_2; no registry
// here serves Firebase). The tree only passes it on or casts it to r6.s_2.
package r6;

public interface d_2 {
}
