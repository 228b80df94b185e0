/*
 * Turns a stream of HTTP responses into a stream of their bodies. Successful responses pass
 * response.body() downstream. The first unsuccessful response becomes an HttpException error and
 * marks the observer terminated. After that, upstream completion is swallowed, and an upstream
 * error goes to ErrorHooks instead of downstream.
 */
package retrofit.rxjava;

import disposables.DisposableHandle;

import errors.ErrorHooks;

import retrofit2.Response;

import io.reactivex.rxjava3.exceptions.CompositeException;

import retrofit2.adapter.rxjava3.HttpException;

import streams.Stream;
import streams.StreamObserver;

import util.VerhoeffTables;

public final class BodyObservable<T> extends Stream<T> {
    public final Stream<Response<T>> upstream;

    public BodyObservable(Stream<Response<T>> upstream2) {
        this.upstream = upstream2;
    }

    @Override
    public final void subscribeActual(StreamObserver<? super T> observer) {
        this.upstream.subscribe(new BodyObserver(observer));
    }

    public static final class BodyObserver<R> implements StreamObserver<Response<R>> {
        public boolean terminated;
        public final StreamObserver<? super R> downstream;

        public BodyObserver(StreamObserver<? super R> downstream2) {
            this.downstream = downstream2;
        }

        @Override
        public final void onSubscribe(DisposableHandle d) {
            this.downstream.onSubscribe(d);
        }

        @Override
        public final void onNext(Response<R> response) {
            // isSuccessful accepts status codes 200 to 299, so a 404, for example, takes the error
            // path below.
            if (response.isSuccessful()) {
                this.downstream.onNext(response.body());
                return;
            }
            this.terminated = true;
            HttpException t = new HttpException(response);
            try {
                this.downstream.onError(t);
            } catch (Throwable inner) {
                VerhoeffTables.throwIfFatal(inner);
                ErrorHooks.onError(new CompositeException((Throwable) t, inner));
            }
        }

        @Override
        public final void onError(Throwable throwable) {
            // Once an HttpException has been sent, a second error must not reach downstream, so it
            // is reported to the hooks as the cause of an AssertionError.
            if (!this.terminated) {
                this.downstream.onError(throwable);
                return;
            }
            AssertionError broken = new AssertionError("This should never happen! Report as a bug with the full stacktrace.");
            broken.initCause(throwable);
            ErrorHooks.onError(broken);
        }

        @Override
        public final void onComplete() {
            if (!this.terminated) {
                this.downstream.onComplete();
            }
        }
    }
}
