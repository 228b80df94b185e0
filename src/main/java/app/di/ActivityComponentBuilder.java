package app.di;

import android.app.Activity;

import app.hilt.builders.ActivityBuilder;

/**
 * Carries both parent components into a new activity component. activity stays null until it is
 * assigned.
 */
public final class ActivityComponentBuilder implements ActivityBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public Activity activity;

  public ActivityComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
