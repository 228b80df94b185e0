// Stand-in for RxJava 3's FlowableFromObservable under a readable name: a Flowable of the stream's items,
// handed on to Observable.toFlowable (whose MISSING strategy is that operator).
package flowables;

import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Subscriber;

import streams.Stream;

public final class StreamFlowable<T> extends Flowable<T> {
    public final Flowable<T> source;

    public StreamFlowable(Stream<T> upstream) {
        this.source = upstream.toFlowable(BackpressureStrategy.MISSING);
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
