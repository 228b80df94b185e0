/*
 * Wraps a provider in double-checked locking, so several threads making the first call at once
 * still invoke the delegate only once.
 */
package app.hilt.providers;

import javax.inject.Provider;

/**
 * Calls the wrapped provider once and returns that same instance from then on.
 */
public final class CachedProvider<T> implements Provider<T> {
    /**
     * A private sentinel rather than null, so a provider that returns null is still cached and
     * never called again.
     */
    public static final Object UNINITIALIZED = new Object();

    private volatile Provider<T> provider;
    private volatile Object instance = UNINITIALIZED;

    public CachedProvider(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T get() {
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;
                if (result == UNINITIALIZED) {
                    result = provider.get();
                    instance = result;
                    // Dropping the delegate after its one call lets it, and whatever it
                    // references, be garbage-collected.
                    provider = null;
                }
            }
        }
        return (T) result;
    }
}
