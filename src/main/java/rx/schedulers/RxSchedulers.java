/*
 * Sets up the shared schedulers when this class is initialized. Each scheduler lives as DEFAULT in
 * its own holder class and is passed to SchedulerHooks.initScheduler through a Callable supplier.
 * Only the new-thread result is stored; the io, single and computation results are not kept here.
 */
package rx.schedulers;

import hooks.SchedulerHooks;

import java.util.concurrent.Callable;

import scheduling.TaskScheduler;

import workers.ComputationWorkerScheduler;
import workers.ImmediateScheduler;
import workers.SingleWorkerScheduler;

public final class RxSchedulers {
    /**
     * Static field initializers and static blocks run in source order, so newThread is set before
     * the static block's io, single and computation calls.
     */
    public static final TaskScheduler newThread = SchedulerHooks.initScheduler(new NewThreadSupplier());

    static {
        SchedulerHooks.initScheduler(new IoSupplier());
        SchedulerHooks.initScheduler(new SingleSupplier());
        ImmediateScheduler immediate = ImmediateScheduler.INSTANCE;
        ImmediateScheduler immediate2 = ImmediateScheduler.INSTANCE;
        SchedulerHooks.initScheduler(new ComputationSupplier());
    }

    public static final class IoSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return IoHolder.DEFAULT;
        }
    }

    public static final class NewThreadSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return NewThreadHolder.DEFAULT;
        }
    }

    public static final class ComputationSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return ComputationHolder.DEFAULT;
        }
    }

    public static final class SingleSupplier implements Callable {
        @Override
        public final Object call() throws Exception {
            return SingleHolder.DEFAULT;
        }
    }

    public static final class ComputationHolder {
        /**
         * Lazy holder: JVM class initialization creates DEFAULT once, thread-safely, on first
         * access, which here is ComputationSupplier.call. The other holders work the same way.
         */
        public static final ComputationWorkerScheduler DEFAULT = new ComputationWorkerScheduler();
    }

    public static final class SingleHolder {
        public static final SingleWorkerScheduler DEFAULT = new SingleWorkerScheduler();
    }

    public static final class IoHolder {
        public static final io.reactivex.internal.schedulers.a_2 DEFAULT = new io.reactivex.internal.schedulers.a_2();
    }

    public static final class NewThreadHolder {
        public static final io.reactivex.internal.schedulers.b_2 DEFAULT = new io.reactivex.internal.schedulers.b_2();
    }
}
