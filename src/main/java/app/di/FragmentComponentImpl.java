/*
 * Per-fragment component that keeps its parent activity entry and the fragment it serves. View
 * model keys come from the activity entry, so a fragment and its activity resolve Hilt view models
 * from the same key set and component builder. Every inject method is a no-op.
 */
package app.di;

import androidx.fragment.app.Fragment;

import app.hilt.viewmodel.ViewModelFactories;

/**
 * One instance per fragment. The fragments inject nothing, so their inject methods are empty;
 * their view models come from the same factory keys as the activity's.
 */
public final class FragmentComponentImpl extends ActivityComponentBase {
  public final ViewModelFactories.ActivityEntry activityComponent;

  public final Fragment fragment;

  public FragmentComponentImpl(ViewModelFactories.ActivityEntry activityComponent,
      Fragment fragmentParam) {
    this.activityComponent = activityComponent;
    this.fragment = fragmentParam;
  }

  @Override
  public final ViewModelFactories.FactoryProvider getViewModelKeys() {
    // Delegating instead of storing a copy means a fragment never holds a key set different from
    // its activity's.
    return activityComponent.getViewModelKeys();
  }

  @Override
  public final void injectCanteenRequestFilterFragment() {
  }

  @Override
  public final void injectDashboardFragment() {
  }

  @Override
  public final void injectFilterFragment() {
  }

  @Override
  public final void injectEmployeeFilterFragment() {
  }

  @Override
  public final void injectOtpConfirmationFragment() {
  }

  @Override
  public final void injectForgetPasswordFragment() {
  }

  @Override
  public final void injectResetPasswordLinkFragment() {
  }

  @Override
  public final void injectRecognitionCanteenFragment() {
  }

  @Override
  public final void injectRecognitionEmployeeFragment() {
  }

  @Override
  public final void injectRecognitionUnknownFragment() {
  }

  @Override
  public final void injectRecognitionVisitorFragment() {
  }
}
