package retrofit.rxjava;

import disposables.DisposableHandle;

import errors.ErrorHooks;

import http.ApiCall;
import http.ApiCallback;
import http.CallResponse;

import io.reactivex.rxjava3.exceptions.CompositeException;

import streams.Stream;
import streams.StreamObserver;

import util.VerhoeffTables;

public final class ResponseObservable<T> extends Stream<CallResponse<T>> {
    public final ApiCall<T> call;

    public ResponseObservable(ApiCall<T> originalCall) {
        this.call = originalCall;
    }

    @Override
    public final void subscribeActual(StreamObserver<? super CallResponse<T>> observer) {
        // The call is cloned so each subscriber gets its own request and the stored call is never
        // run.
        ApiCall<T> call2 = this.call.clone();
        CallCallback<T> callback = new CallCallback<>(call2, observer);
        // onSubscribe comes first so the observer can dispose synchronously. The enqueue is then
        // skipped.
        observer.onSubscribe(callback);
        if (!callback.disposed) {
            call2.enqueue(callback);
        }
    }

    public static final class CallCallback<T> implements DisposableHandle, ApiCallback<T> {
        public volatile boolean disposed;
        public boolean emitted = false;
        public final ApiCall<?> call;
        public final StreamObserver<? super CallResponse<T>> observer;

        public CallCallback(ApiCall<?> call2, StreamObserver<? super CallResponse<T>> observer2) {
            this.call = call2;
            this.observer = observer2;
        }

        @Override
        public final void dispose() {
            this.disposed = true;
            this.call.cancel();
        }

        @Override
        public final void onResponse(ApiCall<T> call2, CallResponse<T> response) {
            if (!this.disposed) {
                try {
                    this.observer.onNext(response);
                    // Checked again because the observer may dispose inside onNext.
                    if (!this.disposed) {
                        // Set before onComplete, so a throw from onComplete goes to ErrorHooks
                        // instead of a second terminal event.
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
        public final void onFailure(ApiCall<T> call2, Throwable t) {
            // Failures of a cancelled call, including one cancelled by dispose(), are not
            // delivered.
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
