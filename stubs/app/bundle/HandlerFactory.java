// Stand-in for androidx.core's HandlerCompat under a readable name: createHandler hands on to
// HandlerCompat.createAsync.
package app.bundle;

import android.os.Handler;
import android.os.Looper;

import androidx.core.os.HandlerCompat;

public final class HandlerFactory {
    private HandlerFactory() {
    }

    public static Handler createHandler(Looper looper) {
        return HandlerCompat.createAsync(looper);
    }
}
