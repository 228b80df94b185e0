package app.di;

import androidx.lifecycle.w_2;

import app.hilt.builders.ViewModelBuilder;
import app.hilt.lifecycle.ViewModelLifecycle;

/**
 * Holds the parent components for a new view model component. savedStateHandle and viewModel stay
 * null until they are assigned.
 */
public final class ViewModelComponentBuilder implements ViewModelBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  public w_2 savedStateHandle;

  public ViewModelLifecycle viewModel;

  public ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
