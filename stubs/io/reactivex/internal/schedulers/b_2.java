// Stand-in for RxJava 2's NewThreadScheduler (minified name b_2): hands on to RxJava 3's NewThreadScheduler.
package io.reactivex.internal.schedulers;

import io.reactivex.rxjava3.internal.schedulers.NewThreadScheduler;

import scheduling.TaskScheduler;

public final class b_2 extends TaskScheduler {
    public b_2() {
        super(new NewThreadScheduler());
    }
}
