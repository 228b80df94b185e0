/*
 * Ties each activity to a lazily built ActivityComponentManager. The constructor registers a
 * context-available listener that calls inject(). inject() passes the component to the subclass's
 * injectWith only once. generatedComponent() creates the manager under componentLock the first
 * time it is asked. The default view model factory is Hilt's, wrapping the platform default.
 */
package base;

import androidx.lifecycle.ViewModelProvider;

import app.photo.PhotoActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * The Hilt part shared by the activity bases: builds the activity component on first use, injects
 * once when the context becomes available, and gives Hilt's view model factory. Each base says in
 * injectWith which injector its activities go through.
 */
public abstract class HiltPhotoActivity extends PhotoActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltPhotoActivity() {
        // Injection therefore happens through this listener, so a subclass's fields are filled
        // before it can use them once the context is available.
        addOnContextAvailableListener(context -> inject());
    }

    protected abstract void injectWith(Object component);

    public final void inject() {
        // The flag is set before injecting, so the activity is injected once.
        if (!injected) {
            // If injectWith throws, the flag is already true, so a later inject() does not retry.
            injected = true;
            injectWith(generatedComponent());
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the volatile field publishes a fully built manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The platform default is passed as the fallback Hilt uses for view models its own map
        // does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
