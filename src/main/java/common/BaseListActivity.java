package common;

import androidx.lifecycle.ViewModelProvider;

import app.photo.PhotoActivity;
import app.device.DeviceListInjector;
import com.velnetia.talbevan.view.device.DeviceListActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of DeviceListActivity: builds the activity component on first use, injects once when the
 * context becomes available, and gives Hilt's view model factory.
 */
public abstract class BaseListActivity extends PhotoActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseListActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    public final void inject() {
        // The flag is set before injecting, so the activity is injected once.
        if (!injected) {
            injected = true;
            DeviceListInjector injector = (DeviceListInjector) generatedComponent();
            injector.injectDeviceListActivity((DeviceListActivity) this);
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
