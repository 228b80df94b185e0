// Stand-in for RxAndroid's AndroidSchedulers under a readable name: mainThread().schedule(runnable)
// hands the runnable on to AndroidSchedulers.mainThread().scheduleDirect.
package scheduling;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public final class MainThreadSchedulers {
    private static final MainThreadSchedulers MAIN_THREAD = new MainThreadSchedulers();

    private MainThreadSchedulers() {
    }

    public static MainThreadSchedulers mainThread() {
        return MAIN_THREAD;
    }

    public void schedule(Runnable runnable) {
        AndroidSchedulers.mainThread().scheduleDirect(runnable);
    }
}
