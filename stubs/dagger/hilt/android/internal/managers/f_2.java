// Stand-in for Hilt's FragmentComponentManager entry point under its minified name:
// a_2 = FragmentComponentBuilderEntryPoint (v() = fragmentComponentBuilder()).
package dagger.hilt.android.internal.managers;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

public final class f_2 {
    private f_2() {
    }

    public interface a_2 extends FragmentComponentManager.FragmentComponentBuilderEntryPoint {
        FragmentComponentBuilder v();

        @Override
        default FragmentComponentBuilder fragmentComponentBuilder() {
            return v();
        }
    }
}
