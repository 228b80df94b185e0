/*
 * Wraps each outcome of an upstream response stream in a CalendarViewModel, so failures arrive as
 * values rather than as errors. A response becomes (response, null). An error becomes (null,
 * error) followed by completion. Downstream gets onError only when emitting that error holder
 * itself throws.
 */
package retrofit.rxjava;

import disposables.DisposableHandle;

import errors.ErrorHooks;

import retrofit2.Response;

import io.reactivex.rxjava3.exceptions.CompositeException;

import java.util.Objects;

import streams.Stream;
import streams.StreamObserver;

import util.VerhoeffTables;

public final class ResultObservable<T> extends Stream<CalendarViewModel> {
    public final Stream<Response<T>> upstream;

    public ResultObservable(Stream<Response<T>> upstream2) {
        this.upstream = upstream2;
    }

    @Override
    public final void subscribeActual(StreamObserver<? super CalendarViewModel> observer) {
        this.upstream.subscribe(new ResultObserver(observer));
    }

    public static final class ResultObserver<R> implements StreamObserver<Response<R>> {
        public final StreamObserver<? super CalendarViewModel> downstream;

        public ResultObserver(StreamObserver<? super CalendarViewModel> downstream2) {
            this.downstream = downstream2;
        }

        @Override
        public final void onSubscribe(DisposableHandle d) {
            this.downstream.onSubscribe(d);
        }

        @Override
        public final void onNext(Response<R> response) {
            StreamObserver<? super CalendarViewModel> observer = this.downstream;
            Objects.requireNonNull(response, "response == null");
            observer.onNext(new CalendarViewModel(response, null));
        }

        @Override
        public final void onError(Throwable error) {
            try {
                StreamObserver<? super CalendarViewModel> observer = this.downstream;
                Objects.requireNonNull(error, "error == null");
                // Completion is sent only after this emit succeeds. If requireNonNull or the
                // downstream onNext throws, that throwable goes to onError instead, and the method
                // returns without completing.
                observer.onNext(new CalendarViewModel(null, error));
            } catch (Throwable t) {
                try {
                    this.downstream.onError(t);
                } catch (Throwable inner) {
                    // Downstream has already rejected one throwable, so after throwIfFatal checks
                    // the inner one, both are combined for ErrorHooks.
                    VerhoeffTables.throwIfFatal(inner);
                    ErrorHooks.onError(new CompositeException(t, inner));
                }
                return;
            }
            this.downstream.onComplete();
        }

        @Override
        public final void onComplete() {
            this.downstream.onComplete();
        }
    }
}
