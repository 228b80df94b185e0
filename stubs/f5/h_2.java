// Stand-in for Play services' TaskCompletionSource (tasks) under its minified name: b = setResult,
// a = setException, d = trySetResult; task holds the task it completes.
package f5;

public class h_2<T> {
    public final g_2<T> task = new g_2<>();

    public void b(T result) {
        if (!d(result)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    public void a(Exception exception) {
        synchronized (task) {
            if (task.complete) {
                throw new IllegalStateException("Task is already complete");
            }
            // A null exception is not rejected here as Play services does, and it leaves the task
            // successful.
            task.complete = true;
            task.exception = exception;
        }
        task.finish();
    }

    public boolean d(T result) {
        synchronized (task) {
            if (task.complete) {
                return false;
            }
            task.complete = true;
            task.result = result;
        }
        task.finish();
        return true;
    }
}
