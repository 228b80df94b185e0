package app.hilt.lifecycle;

import dagger.hilt.android.ActivityRetainedLifecycle;

/**
 * Lifecycle of the retained component; listeners hear when it is cleared.
 */
public interface RetainedLifecycle extends ActivityRetainedLifecycle {
}
