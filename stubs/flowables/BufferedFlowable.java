// Stand-in for RxJava 3's FlowableOnBackpressureBuffer under a readable name: handed on to
// Flowable.onBackpressureBuffer.
package flowables;

import io.reactivex.rxjava3.core.Flowable;

import org.reactivestreams.Subscriber;

public final class BufferedFlowable<T> extends Flowable<T> {
    public final Flowable<T> source;

    public BufferedFlowable(Flowable<T> upstream) {
        this.source = upstream.onBackpressureBuffer();
    }

    @Override
    protected void subscribeActual(Subscriber<? super T> subscriber) {
        source.subscribe(subscriber);
    }
}
