// Stand-in for Play services' Task (tasks) under its minified name: a plain task that completes once;
// o = isSuccessful, k = getResult, j = getException, b = addOnSuccessListener. Success listeners run
// on the main looper, as the platform's task does.
package f5;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class g_2<T> {
    boolean complete;
    T result;
    Exception exception;
    private final List<c<? super T>> listeners = new ArrayList<>();

    public boolean o() {
        return complete && exception == null;
    }

    /**
     * Returns null before completion or after a failure; Play services' getResult throws
     * IllegalStateException or a RuntimeExecutionException in those cases.
     */
    public T k() {
        return result;
    }

    public Exception j() {
        return exception;
    }

    public g_2<T> b(c<? super T> listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return this;
            }
        }
        post(listener);
        return this;
    }

    void finish() {
        List<c<? super T>> pending;
        synchronized (this) {
            pending = new ArrayList<>(listeners);
            listeners.clear();
        }
        for (c<? super T> listener : pending) {
            post(listener);
        }
    }

    private void post(c<? super T> listener) {
        if (exception == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.b(result));
        }
    }
}
