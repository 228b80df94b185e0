/*
 * Holds one object in store whose kind depends on the constructor: a main-looper handler, a
 * HashSet, or a context provider that get turns into a new ComponentStore.
 */
package library.version;

import android.content.Context;
import android.os.Looper;

import app.bundle.HandlerFactory;
import appcomponents.ComponentStore;
import appcomponents.ContextProvider;
import provider.Provider;

import java.util.HashSet;

public final class ComponentHolder implements Provider {
    public static volatile ComponentHolder sInstance;
    /**
     * get works only with the Provider constructor, and LibraryVersionsInfo works only with the
     * HashSet mode; any other pairing fails its cast with ClassCastException.
     */
    public final Object store;

    // Mode 1 holds a main-looper handler; any other mode holds a set of versions.
    public ComponentHolder(int i) {
        switch (i) {
            case 1:
                this.store = HandlerFactory.createHandler(Looper.getMainLooper());
                return;
            default:
                this.store = new HashSet();
                return;
        }
    }

    @Override
    public final Object get() {
        return new ComponentStore(((ContextProvider) ((Provider) this.store)).getContext());
    }

    public ComponentHolder(Provider contextProvider) {
        this.store = contextProvider;
    }
}
