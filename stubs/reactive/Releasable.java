// Stand-in for RxJava's Disposable under a readable name, as the tree's talbevan.task.OnceMainThreadTask
// (RxAndroid's MainThreadDisposable) implements it: only the member that class implements.
package reactive;

public interface Releasable {
    void runOnce();
}
