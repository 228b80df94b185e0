/*
 * When the activity's context becomes available, this runs field injection for the canteen request
 * activity at most once, using the activity's shared injected flag and the object its l() returns.
 */
package app.ui.bridge;

import com.velnetia.talbevan.view.canteen.CanteenRequestActivity;

/**
 * Registered by HiltCanteenActivity through N(); injects CanteenRequestActivity once
 * through its generated component (the [injected] guard).
 */
public final class CanteenActivityInjector implements a.b_2 {

    public final HiltCanteenActivity activity;

    public CanteenActivityInjector(HiltCanteenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a() {
        HiltCanteenActivity hiltCanteenActivity = this.activity;
        // The flag is set before injecting, so a repeat call returns here even if an earlier
        // injection threw.
        if (hiltCanteenActivity.injected) {
            return;
        }
        hiltCanteenActivity.injected = true;
        // l() lazily builds the component manager; its result must implement ComponentInjector, or
        // the cast throws.
        ComponentInjector componentInjector = (ComponentInjector) hiltCanteenActivity.l();
        componentInjector.injectCanteenRequestActivity();
    }
}
