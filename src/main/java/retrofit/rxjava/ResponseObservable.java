/*
 * Runs a Retrofit call asynchronously for each subscriber and emits the single Response, then
 * completes. subscribeActual clones the call so each subscription gets a fresh request. It hands
 * the callback to the observer as its disposable and enqueues only if the observer has not
 * disposed it already. CallCallback forwards the response or failure, and dispose cancels the
 * call.
 */
package retrofit.rxjava;

import disposables.DisposableHandle;

import errors.ErrorHooks;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import io.reactivex.rxjava3.exceptions.CompositeException;

import streams.Stream;
import streams.StreamObserver;

import util.VerhoeffTables;

public final class ResponseObservable<T> extends Stream<Response<T>> {
    public final Call<T> call;

    public ResponseObservable(Call<T> originalCall) {
        this.call = originalCall;
    }

    @Override
    public final void subscribeActual(StreamObserver<? super Response<T>> observer) {
        Call<T> call2 = this.call.clone();
        CallCallback<T> callback = new CallCallback<>(call2, observer);
        observer.onSubscribe(callback);
        if (!callback.disposed) {
            call2.enqueue(callback);
        }
    }

    public static final class CallCallback<T> implements DisposableHandle, Callback<T> {
        public volatile boolean disposed;
        public boolean emitted = false;
        public final Call<?> call;
        public final StreamObserver<? super Response<T>> observer;

        public CallCallback(Call<?> call2, StreamObserver<? super Response<T>> observer2) {
            this.call = call2;
            this.observer = observer2;
        }

        @Override
        public final void dispose() {
            this.disposed = true;
            this.call.cancel();
        }

        @Override
        public final void onResponse(Call<T> call2, Response<T> response) {
            // Both onNext and onComplete are guarded by disposed. emitted is set just before
            // onComplete, so an exception thrown by onComplete goes to ErrorHooks, while one
            // thrown by onNext becomes onError.
            if (!this.disposed) {
                try {
                    this.observer.onNext(response);
                    if (!this.disposed) {
                        this.emitted = true;
                        this.observer.onComplete();
                    }
                } catch (Throwable t) {
                    VerhoeffTables.throwIfFatal(t);
                    if (this.emitted) {
                        ErrorHooks.onError(t);
                    } else if (!this.disposed) {
                        try {
                            this.observer.onError(t);
                        } catch (Throwable inner) {
                            VerhoeffTables.throwIfFatal(inner);
                            ErrorHooks.onError(new CompositeException(t, inner));
                        }
                    }
                }
            }
        }

        @Override
        public final void onFailure(Call<T> call2, Throwable t) {
            // A failure caused by dispose() cancelling the call is dropped. Any other failure goes
            // to onError, and an exception thrown by onError itself is combined with the failure
            // into a CompositeException for the hooks.
            if (!call2.isCanceled()) {
                try {
                    this.observer.onError(t);
                } catch (Throwable inner) {
                    VerhoeffTables.throwIfFatal(inner);
                    ErrorHooks.onError(new CompositeException(t, inner));
                }
            }
        }
    }
}
