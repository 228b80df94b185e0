/*
 * Buffers string tasks and hands draining to a TaskExecutor. submit adds a task to the large
 * queue's buffer under that queue's lock and marks the buffer dirty. It then schedules a DrainTask
 * only if the queue's pending slot is empty. Each TaskQueue pairs a Buffer, held in an
 * AtomicMarkableReference whose mark is the dirty flag, with an AtomicReference slot for the
 * scheduled drain, and can return an unmodifiable snapshot of the buffer's entries. The scheduler
 * also keeps its name and a DispatchQueue built from the storage config.
 */
package app.pending;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

import c7.Config;
import h2.DrainTask;
import x6.TaskExecutor;

public final class TaskScheduler {
    // 正常任务队列
    public final TaskQueue normalQueue = new TaskQueue(false);
    // 重任务队列（大缓冲区）
    public final TaskQueue largeQueue = new TaskQueue(true);
    public final AtomicMarkableReference<String> lastKey = new AtomicMarkableReference<>(null, false);
    // 调度器名称
    public final String name;
    // 分发队列
    public final DispatchQueue dispatcher;
    public final TaskExecutor handler;


    public TaskScheduler(String name, Config storageConfig, TaskExecutor handler) {
        this.name = name;
        this.dispatcher = new DispatchQueue(storageConfig);
        this.handler = handler;
    }

    /**
     * 将任务写入大缓冲区，必要时提交后台任务。
     */
    public final boolean submit(String task) {
        TaskQueue queue = largeQueue;
        // The TaskQueue object is the lock, so the add and the dirty mark happen as one step for
        // any code that also locks on this queue.
        synchronized (queue) {
            boolean success = queue.buffer.getReference().add(task);
            // When Buffer.add reports failure, the method returns false without marking the buffer
            // or scheduling a drain.
            if (!success) {
                return false;
            }

            // 标记缓冲区为脏
            queue.buffer.set(queue.buffer.getReference(), true);
        }

        // 仅在尚无待处理任务时提交
        DrainTask runner = new DrainTask(queue, 1);
        // compareAndSet lets exactly one caller install a runner while the slot is null. If a
        // drain is already pending, this new DrainTask is discarded and only the buffer write
        // remains.
        if (queue.pendingTask.compareAndSet(null, runner)) {
            handler.execute(runner);
        }
        return true;
    }

    /**
     * 任务队列，包含一个带脏标记的缓冲区。
     */
    public final class TaskQueue {

        public final boolean large; // 是否为大队列（影响缓冲区大小）

        // 缓冲区引用，带脏标记
        public final AtomicMarkableReference<Buffer> buffer;

        /**
         * A null value means no drain is scheduled for this queue, which is the condition submit
         * tests before executing a new one.
         */
        public final AtomicReference<Callable<Void>> pendingTask = new AtomicReference<>(null);

        public TaskQueue(boolean large) {
            this.large = large;
            // 大队列 8192，普通队列 1024
            Buffer buf = new Buffer(large ? 8 * 1024 : 1024);
            this.buffer = new AtomicMarkableReference<>(buf, false);
        }

        /**
         * 返回缓冲区内容的不可修改副本（在缓冲区上同步）。
         */
        public final Map<String, String> snapshot() {
            Buffer current = buffer.getReference();
            synchronized (current) {
                // The HashMap copy is taken under the Buffer's lock, so later buffer changes don't
                // appear in the returned map, and callers can't modify it.
                return Collections.unmodifiableMap(new HashMap<>(current.entries));
            }
        }
    }
}
