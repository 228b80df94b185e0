// Stand-in for Crashlytics' CrashlyticsBackgroundWorker under a readable name in a minified package (no
// registry here serves Firebase): execute(callable) runs the task on the executor it was given.
package x6;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public class TaskExecutor {
    public final Executor executor;

    public TaskExecutor(Executor executor) {
        this.executor = executor;
    }

    public void execute(Callable<?> callable) {
        // Unlike Crashlytics' worker, this returns no Task and does not chain runs.
        executor.execute(() -> {
            try {
                callable.call();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
    }
}
