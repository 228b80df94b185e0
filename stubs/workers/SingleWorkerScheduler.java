// Stand-in for RxJava's SingleScheduler under a readable name: hands on to RxJava 3's.
package workers;

import io.reactivex.rxjava3.internal.schedulers.SingleScheduler;

import scheduling.TaskScheduler;

public final class SingleWorkerScheduler extends TaskScheduler {
    public SingleWorkerScheduler() {
        super(new SingleScheduler());
    }
}
