// Stand-in for RxJava 3's Observable under a readable name, as the tree's retrofit.rxjava observables
// extend it. It is an io.reactivex.rxjava3.core.Observable: an RxJava Observer that subscribes is handed
// on to the tree's subscribeActual(StreamObserver) through a small bridge, and a StreamObserver can
// subscribe directly.
package streams;

import disposables.DisposableHandle;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class Stream<T> extends Observable<T> {

    public abstract void subscribeActual(StreamObserver<? super T> observer);

    /**
     * Unlike Observable.subscribe, this calls subscribeActual straight away, with no null check,
     * no RxJavaPlugins hook and no wrapping of what it throws.
     */
    public final void subscribe(StreamObserver<? super T> observer) {
        subscribeActual(observer);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        subscribeActual(new ObserverBridge<T>(observer));
    }

    static final class ObserverBridge<T> implements StreamObserver<T> {
        final Observer<? super T> observer;

        ObserverBridge(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onSubscribe(DisposableHandle d) {
            observer.onSubscribe(new Disposable() {
                volatile boolean disposed;

                @Override
                public void dispose() {
                    disposed = true;
                    d.dispose();
                }

                @Override
                public boolean isDisposed() {
                    return disposed;
                }
            });
        }

        @Override
        public void onNext(T t) {
            observer.onNext(t);
        }

        @Override
        public void onError(Throwable e) {
            observer.onError(e);
        }

        @Override
        public void onComplete() {
            observer.onComplete();
        }
    }
}
