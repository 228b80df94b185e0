// Stand-in for RxJava's Disposable under a readable name, as the tree's retrofit.rxjava observers pass it:
// only dispose(), the one member the tree implements (ResponseObservable.CallCallback).
package disposables;

public interface DisposableHandle {
    void dispose();
}
