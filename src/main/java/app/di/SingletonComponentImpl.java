package app.di;

import android.content.Context;

import app.hilt.builders.ServiceBuilder;
import app.hilt.modules.ContextModule;
import app.network.NetworkModule;
import com.velnetia.talbevan.network.CAApiService;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

public final class SingletonComponentImpl extends SingletonComponentBaseImpl {
  public final ContextModule applicationModule;

  public final NetworkModule networkModule;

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
   * A null context throws NullPointerException with the given message. The module is only
   * null-checked, and the service is built from the context alone.
   */
  public static CAApiService apiService(SingletonComponentImpl instance) {
    NetworkModule module = instance.networkModule;
    Context context = instance.applicationModule.context;
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    Objects.requireNonNull(module);
    int version = CAApiService.VERSION;
    return CAApiService.ServiceProvider.INSTANCE.getInstance(context);
  }

  /**
   * Always an empty, immutable set.
   */
  @Override
  public final Set<Boolean> getEmptyFlags() {
    return Collections.<Boolean>emptySet();
  }
}
