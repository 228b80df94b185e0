// Stand-in for RxJava's TrampolineScheduler under a readable name: hands on to RxJava 3's instance.
package workers;

import io.reactivex.rxjava3.internal.schedulers.TrampolineScheduler;

import scheduling.TaskScheduler;

public final class ImmediateScheduler extends TaskScheduler {
    public static final ImmediateScheduler INSTANCE = new ImmediateScheduler();

    private ImmediateScheduler() {
        super(TrampolineScheduler.instance());
    }
}
