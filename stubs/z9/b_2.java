// Stand-in for Hilt's GeneratedComponentManager under its minified name: activity shells override
// l(), fragment shells generatedComponent(); each hands on to the other.
package z9;

import dagger.hilt.internal.GeneratedComponentManager;

public interface b_2 extends GeneratedComponentManager<Object> {
    default Object l() {
        return generatedComponent();
    }

    @Override
    default Object generatedComponent() {
        return l();
    }
}
