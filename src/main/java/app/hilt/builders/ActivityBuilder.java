package app.hilt.builders;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builds the activity component for one activity.
 */
public interface ActivityBuilder extends ActivityComponentBuilder {
}
