package app.hilt.builders;

import dagger.hilt.android.internal.builders.FragmentComponentBuilder;

/**
 * Builds the fragment component for one fragment.
 */
public interface FragmentBuilder extends FragmentComponentBuilder {
}
