/*
 * Collects the fragment for a new fragment component. fragment(...) stores it, and build() then
 * creates a FragmentComponentImpl from the parent activity component and that fragment.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.hilt.builders.FragmentBuilder;

public final class FragmentComponentBuilder implements FragmentBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  /**
   * Null until fragment(...) is called, and build() passes it on without a check.
   */
  public Fragment fragment;

  public FragmentComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent,
      ActivityComponentImpl activityComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentComponentBuilder fragment(Fragment fragment) {
    this.fragment = fragment;
    return this;
  }

  @Override
  public FragmentComponentImpl build() {
    return new FragmentComponentImpl(activityComponent, fragment);
  }
}
