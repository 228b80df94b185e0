// Stand-in for Hilt's FragmentGetContextFix under its minified name (a = isFragmentGetContextFixDisabled).
package u9;

import android.content.Context;

import dagger.hilt.android.flags.FragmentGetContextFix;

public final class a_2 {
    private a_2() {
    }

    public static boolean a(Context context) {
        return FragmentGetContextFix.isFragmentGetContextFixDisabled(context);
    }
}
