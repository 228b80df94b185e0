/*
 * Collects cleared-listeners for a retained lifecycle and calls each one when dispatchOnCleared
 * runs. Once dispatch has begun, any add or remove throws.
 */
package app.hilt.viewmodel;

import dagger.hilt.android.lifecycle.RetainedLifecycle;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps the listeners of a retained lifecycle and tells them once when it is
 * cleared.
 */
public final class RetainedLifecycleHolder implements app.hilt.lifecycle.RetainedLifecycle {
    /**
     * A HashSet, so a listener added twice is stored once and the call order is undefined.
     */
    private final Set<RetainedLifecycle.OnClearedListener> listeners = new HashSet<>();
    private boolean onClearedDispatched = false;

    @Override
    public void addOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        throwIfOnClearedDispatched();
        listeners.add(listener);
    }

    @Override
    public void removeOnClearedListener(RetainedLifecycle.OnClearedListener listener) {
        throwIfOnClearedDispatched();
        listeners.remove(listener);
    }

    public void dispatchOnCleared() {
        // The flag is set before the loop, so a listener that adds or removes another listener
        // from onCleared gets the IllegalStateException, not a ConcurrentModificationException.
        onClearedDispatched = true;
        for (RetainedLifecycle.OnClearedListener listener : listeners) {
            listener.onCleared();
        }
    }

    private void throwIfOnClearedDispatched() {
        if (onClearedDispatched) {
            throw new IllegalStateException("There was a race between the call to add/remove an OnClearedListener and onCleared(). This can happen when posting to the Main thread from a background thread, which is not supported.");
        }
    }
}
