// Stand-in for Hilt's ActivityRetainedComponentManager entry points under their minified names:
// a_2 = ActivityRetainedComponentBuilderEntryPoint, c_2 = ActivityRetainedLifecycleEntryPoint
// (b() = getActivityRetainedLifecycle()).
package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;

public final class c {
    private c() {
    }

    public interface a_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    }

    public interface c_2 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
        ActivityRetainedLifecycle b();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return b();
        }
    }
}
