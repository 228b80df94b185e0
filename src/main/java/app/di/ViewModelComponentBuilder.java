/*
 * Collects a saved-state handle and a view model lifecycle, then builds a ViewModelMapProvider.
 * ActivityComponentImpl creates a new builder on each getViewModelKeys call and hands it to the
 * factory provider.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import app.hilt.builders.ViewModelBuilder;
import dagger.hilt.android.ViewModelLifecycle;

public final class ViewModelComponentBuilder implements ViewModelBuilder {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl activityRetainedComponent;

  /**
   * Set by savedStateHandle(...) and kept only on this builder.
   */
  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModel;

  public ViewModelComponentBuilder(SingletonComponentImpl singletonComponent,
      ActivityRetainedComponentImpl activityRetainedComponent) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    this.savedStateHandle = handle;
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModel = viewModelLifecycle;
    return this;
  }

  @Override
  public ViewModelMapProvider build() {
    // Only the two parent components go into the result, so the handle and lifecycle stored here
    // do not reach it.
    return new ViewModelMapProvider(singletonComponent, activityRetainedComponent);
  }
}
