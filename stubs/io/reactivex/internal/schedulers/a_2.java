// Stand-in for RxJava 2's IoScheduler (minified name a_2): hands on to RxJava 3's IoScheduler.
package io.reactivex.internal.schedulers;

import io.reactivex.rxjava3.internal.schedulers.IoScheduler;

import scheduling.TaskScheduler;

public final class a_2 extends TaskScheduler {
    public a_2() {
        super(new IoScheduler());
    }
}
