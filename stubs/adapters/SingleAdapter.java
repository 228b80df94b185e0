// Stand-in for RxJava 3's ObservableSingleSingle under a readable name: handed on to
// Observable.singleOrError.
package adapters;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;

import streams.Stream;

public final class SingleAdapter<T> extends Single<T> {
    public final Single<T> source;

    public SingleAdapter(Stream<T> upstream) {
        this.source = upstream.singleOrError();
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
