// Stand-in for Hilt's ActivityRetainedComponentManager entry points under their minified names:
// a_2 = ActivityRetainedComponentBuilderEntryPoint, c_2 = ActivityRetainedLifecycleEntryPoint
// (b() = getActivityRetainedLifecycle(); the component gives Hilt's own RetainedLifecycleImpl, which Hilt casts to on clear).
package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;

public final class c {
    private c() {
    }

    public interface a_2 extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
    }

    public interface c_2 extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
        dagger.hilt.android.lifecycle.RetainedLifecycle b();

        @Override
        default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
            return (ActivityRetainedLifecycle) b();
        }
    }
}
