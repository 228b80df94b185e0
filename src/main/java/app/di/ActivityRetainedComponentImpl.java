/*
 * Retained component for one activity. The constructor sets up a cached provider of retained
 * lifecycle objects. Through a() it returns activity builders that point back at it, and through
 * b() it returns the lifecycle read from that provider. The singleton component is passed down
 * unchanged to every activity builder it creates.
 */
package app.di;

import javax.inject.Provider;

import app.hilt.builders.ActivityBuilder;
import dagger.hilt.android.ActivityRetainedLifecycle;
import app.hilt.providers.CachedProvider;
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;

public final class ActivityRetainedComponentImpl extends ActivityRetainedComponentBase {
  public final SingletonComponentImpl singletonComponent;

  public final ActivityRetainedComponentImpl self;

  /**
   * Set once in initialize; b() reads through it on every call.
   */
  public Provider<ActivityRetainedLifecycle> viewModelProvider;

  /**
   * Every get() returns a new RetainedLifecycleImpl. Any reuse depends on the wrapper applied in
   * initialize.
   */
  public static final class ViewModelFactoryProvider<T> implements Provider<T> {
    @Override
    @SuppressWarnings("unchecked")
    public final T get() {
      return (T) new RetainedLifecycleImpl();
    }
  }

  /**
   * initialize runs inside the constructor, so viewModelProvider is set before a() or b() can be
   * called.
   */
  public ActivityRetainedComponentImpl(SingletonComponentImpl singletonComponent) {
    this.self = this;
    this.singletonComponent = singletonComponent;
    initialize();
  }

  @SuppressWarnings("unchecked")
  private void initialize() {
    Provider provider = new ViewModelFactoryProvider<>();
    Object uninitialized = CachedProvider.UNINITIALIZED;
    // Wraps only when the provider is not already a CachedProvider; ViewModelFactoryProvider does
    // not extend CachedProvider, so the wrap always happens here.
    this.viewModelProvider = !(provider instanceof CachedProvider) ? new CachedProvider<>(provider) : provider;
  }

  @Override
  public final ActivityBuilder a() {
    return new ActivityComponentBuilder(singletonComponent, self);
  }

  @Override
  public final ActivityRetainedLifecycle b() {
    // Reads from the CachedProvider, so whether repeated calls return the same
    // RetainedLifecycleImpl is decided by that wrapper.
    return viewModelProvider.get();
  }
}
