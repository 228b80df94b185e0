// Stand-in for Google Play's in-app update library (com.google.android.play:app-update), which no
// registry here serves: a plain local version that answers "no update" unless a test sets one.
package com.google.android.play.core.tasks;

/** A finished task: listeners added to it run at once. */
public final class Task<T> {
    private final T result;

    public Task(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }

    /**
     * Always true in this stub, whereas the library's task reports success only once it has
     * completed without failure.
     */
    public boolean isSuccessful() {
        return true;
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<? super T> listener) {
        listener.onSuccess(result);
        return this;
    }
}
