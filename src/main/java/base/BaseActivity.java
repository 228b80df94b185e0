/*
 * Picks the injector by the activity's runtime type inside HiltPhotoActivity's one-time inject().
 * SplashActivity is checked first, then DashboardActivity, and every other subclass falls through
 * to AddVisitorInjector.
 */
package base;

import app.home.DashboardInjector;
import app.splash.SplashInjector;
import app.visitor.AddVisitorInjector;
import com.velnetia.talbevan.view.dashboard.activity.DashboardActivity;
import com.velnetia.talbevan.view.splash.activity.SplashActivity;

/**
 * Hilt base of SplashActivity, DashboardActivity and AddVisitorActivity: injects each through its own injector.
 */
public abstract class BaseActivity extends HiltPhotoActivity {
    /**
     * A new subclass without its own branch is cast to AddVisitorInjector and throws
     * ClassCastException unless its component implements that interface.
     */
    @Override
    protected final void injectWith(Object component) {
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
