package base;

import androidx.lifecycle.ViewModelProvider;

import app.photo.PhotoActivity;
import app.home.DashboardInjector;
import app.splash.SplashInjector;
import app.visitor.AddVisitorInjector;
import com.velnetia.talbevan.view.dashboard.activity.DashboardActivity;
import com.velnetia.talbevan.view.splash.activity.SplashActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base of SplashActivity, DashboardActivity and AddVisitorActivity: builds the activity
 * component on first use, injects once when the context becomes available, and gives Hilt's view
 * model factory.
 */
public abstract class BaseActivity extends PhotoActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseActivity() {
        addOnContextAvailableListener(context -> inject());
    }

    public final void inject() {
        // The flag is set before injecting, so the activity is injected once.
        if (!injected) {
            injected = true;
            Object component = generatedComponent();
            // Three activities share this base; each is injected through its own injector.
            if (this instanceof SplashActivity) {
                ((SplashInjector) component).injectSplashActivity();
            } else if (this instanceof DashboardActivity) {
                ((DashboardInjector) component).injectDashboardActivity();
            } else {
                ((AddVisitorInjector) component).injectAddVisitorActivity();
            }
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
