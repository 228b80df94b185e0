// Stand-in for RxJava 3's ObservableSingleMaybe under a readable name: handed on to
// Observable.singleElement.
package adapters;

import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.MaybeObserver;

import streams.Stream;

public final class MaybeAdapter<T> extends Maybe<T> {
    public final Maybe<T> source;

    public MaybeAdapter(Stream<T> upstream) {
        this.source = upstream.singleElement();
    }

    @Override
    protected void subscribeActual(MaybeObserver<? super T> observer) {
        source.subscribe(observer);
    }
}
