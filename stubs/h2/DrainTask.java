// Stand-in for the R8-merged Crashlytics serializer lambda (queue, kind) that app.pending.TaskScheduler
// submits (SerializeableKeysMap's queued serializer): kind 1 clears the queue's pending task and, when the
// buffer is marked dirty, takes its snapshot and clears the mark.
package h2;

import app.pending.TaskScheduler;

import java.util.Map;
import java.util.concurrent.Callable;

public final class DrainTask implements Callable<Void> {
    public final TaskScheduler.TaskQueue queue;
    public final int kind;
    public Map<String, String> drained;

    public DrainTask(TaskScheduler.TaskQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public Void call() {
        queue.pendingTask.set(null);
        synchronized (queue) {
            if (queue.buffer.isMarked()) {
                // The snapshot is kept in drained and written nowhere; Crashlytics writes it to
                // the session's keys file.
                drained = queue.snapshot();
                queue.buffer.set(queue.buffer.getReference(), false);
            }
        }
        return null;
    }
}
