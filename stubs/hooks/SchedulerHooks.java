// Stand-in for RxJavaPlugins.initXxxScheduler under a readable name: with no init hook set (the app sets
// none), it calls the supplier and requires a non-null scheduler, as RxJavaPlugins does.
package hooks;

import java.util.Objects;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.exceptions.Exceptions;

import scheduling.TaskScheduler;

public final class SchedulerHooks {
    private SchedulerHooks() {
    }

    public static TaskScheduler initScheduler(Callable callable) {
        Objects.requireNonNull(callable, "Scheduler Supplier can't be null");
        try {
            return (TaskScheduler) Objects.requireNonNull(callable.call(), "Scheduler Supplier result can't be null");
        } catch (Throwable ex) {
            throw Exceptions.propagate(ex);
        }
    }
}
