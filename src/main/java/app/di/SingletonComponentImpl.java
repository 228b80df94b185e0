/*
 * Root component built from a context module and a network module. It creates service builders
 * and, through an anonymous builder, retained components that all point back at it. It also
 * supplies the API service from the application context. As the one shared parent, it is held by
 * every retained component and service builder made here.
 */
package app.di;

import android.content.Context;

import app.hilt.builders.ServiceBuilder;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import app.hilt.modules.ContextModule;
import app.network.NetworkModule;
import com.velnetia.talbevan.network.CAApiService;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class SingletonComponentImpl extends SingletonComponentBaseImpl {
  public final ContextModule applicationModule;

  public final NetworkModule networkModule;

  /**
   * Passed as the parent to every builder and retained component created below.
   */
  public final SingletonComponentImpl self;

  public SingletonComponentImpl(ContextModule applicationModuleParam,
      NetworkModule networkModuleParam) {
    this.self = this;
    this.applicationModule = applicationModuleParam;
    this.networkModule = networkModuleParam;
  }

  @Override
  public final ServiceBuilder c() {
    return new ServiceComponentBuilder(self);
  }

  @Override
  public final void injectApplication() {
  }

  /**
   * Each activity gets its own retained component, bound to this singleton component.
   */
  @Override
  public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // The saved-state holder is ignored, and each build() returns a new retained component bound
    // to this singleton.
    return new ActivityRetainedComponentBuilder() {
      @Override
      public ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder holder) {
        return this;
      }

      @Override
      public ActivityRetainedComponent build() {
        return new ActivityRetainedComponentImpl(self);
      }
    };
  }

  /**
   * Static, so the caller passes the component. It reads the context and network module from it
   * and gets the service through the provider's getInstance.
   */
  public static CAApiService provideApiService(SingletonComponentImpl instance) {
    NetworkModule module = instance.networkModule;
    Context context = instance.applicationModule.context;
    // Fails with this message when the context module holds no context.
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    Objects.requireNonNull(module);
    CAApiService.Companion companion = CAApiService.Companion;
    // Whether calls share one service instance is decided inside getInstance, not here.
    return CAApiService.ServiceProvider.INSTANCE.getInstance(context);
  }

  @Override
  public final Set<Boolean> getEmptyFlags() {
    // Always returns the shared empty set, so no flags are ever reported.
    return Collections.<Boolean>emptySet();
  }
}
