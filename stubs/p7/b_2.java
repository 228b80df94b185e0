// Stand-in for Firebase's com.google.firebase.inject.Provider (minified p7.b_2): get().
package p7;

public interface b_2<T> {
    T get();
}
