// Stand-in for androidx.activity's OnContextAvailableListener under its minified name (a() =
// onContextAvailable, the context argument dropped).
package a;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public interface b_2 extends OnContextAvailableListener {
    void a();

    @Override
    default void onContextAvailable(Context context) {
        a();
    }
}
