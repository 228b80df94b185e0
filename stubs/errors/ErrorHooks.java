// Stand-in for RxJava 3's RxJavaPlugins under a readable name: onError hands on to RxJavaPlugins.onError.
package errors;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

public final class ErrorHooks {
    private ErrorHooks() {
    }

    public static void onError(Throwable error) {
        RxJavaPlugins.onError(error);
    }
}
