// Stand-in for RxJava's Scheduler under a readable name (the type of rx.schedulers.RxSchedulers.newThread):
// an io.reactivex.rxjava3.core.Scheduler that hands its workers on to the RxJava 3 scheduler it wraps.
package scheduling;

import io.reactivex.rxjava3.core.Scheduler;

/**
 * Its start and shutdown never reach the wrapped scheduler.
 */
public class TaskScheduler extends Scheduler {
    public final Scheduler scheduler;

    public TaskScheduler(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    @Override
    public Worker createWorker() {
        return scheduler.createWorker();
    }
}
