/*
 * Base application that gives a component holder a factory building the singleton component from a
 * context module bound to this instance and a new network module. On first onCreate it casts the
 * held component to ApplicationComponent and runs its application injection before the framework's
 * own onCreate.
 */
package app.di;

import android.app.Application;


import app.hilt.modules.ContextModule;
import app.network.NetworkModule;
import components.ComponentManagerOwner;

public abstract class InjectedApplication extends Application implements ComponentManagerOwner {
    public boolean injected = false;

    public final dagger.hilt.android.internal.managers.d_2 componentManager = new dagger.hilt.android.internal.managers.d_2(
            new dagger.hilt.android.internal.managers.e_2() {
                @Override
                public Object get() {
                    return new SingletonComponentImpl(new ContextModule(InjectedApplication.this), new NetworkModule());
                }
            });

    @Override
    public final Object generatedComponent() {
        return componentManager.l();
    }

    @Override
    public void onCreate() {
        // The flag makes a repeated onCreate on the same instance skip injection; it is set before
        // injecting, so a failing injectApplication still leaves it true.
        if (!injected) {
            injected = true;
            ApplicationComponent applicationComponent = (ApplicationComponent) componentManager.l();
            applicationComponent.injectApplication();
        }
        super.onCreate();
    }
}
