// Stand-in for Firebase's com.google.firebase.inject.Provider (no registry here serves Firebase): get().
package provider;

public interface Provider<T> {
    T get();
}
