/*
 * Collects the activity for a new activity component and then builds it. Callers set the activity
 * with activity(...) before build(), which passes both parent components, a fresh ActivityModule
 * and that activity to ActivityComponentImpl.
 */
package app.di;

import android.app.Activity;

import app.hilt.builders.ActivityBuilder;
import app.modules.ActivityModule;

public final class ActivityComponentBuilder implements ActivityBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Stays null until activity(...) is called, and build() passes whatever it holds at that moment.
   */
  public Activity activity;

  public ActivityComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    this.activity = activity;
    return this;
  }

  @Override
  public ActivityComponentImpl build() {
    return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, new ActivityModule(), activity);
  }
}
