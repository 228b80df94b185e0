// Stand-in for RxJava 3's Observer under a readable name (the tree's retrofit.rxjava observers), with
// the subscription handed over as a disposables.DisposableHandle.
package streams;

import disposables.DisposableHandle;

public interface StreamObserver<T> {
    void onSubscribe(DisposableHandle d);

    void onNext(T t);

    void onError(Throwable e);

    void onComplete();
}
