// Stand-in for RxJava 3's ObservableIgnoreElementsCompletable under a readable name: handed on to
// Observable.ignoreElements.
package adapters;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;

import streams.Stream;

public final class CompletableAdapter<T> extends Completable {
    public final Completable source;

    public CompletableAdapter(Stream<T> upstream) {
        this.source = upstream.ignoreElements();
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        source.subscribe(observer);
    }
}
