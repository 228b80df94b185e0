// Stand-in for RxJava's ComputationScheduler under a readable name: hands on to RxJava 3's.
package workers;

import io.reactivex.rxjava3.internal.schedulers.ComputationScheduler;

import scheduling.TaskScheduler;

public final class ComputationWorkerScheduler extends TaskScheduler {
    public ComputationWorkerScheduler() {
        super(new ComputationScheduler());
    }
}
