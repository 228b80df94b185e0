/*
 * Callback that InjectableActivity registers in its constructor. On the first call to a(), it sets
 * the activity's injected flag and calls injectAddEmployeeActivity on the object returned by l().
 * The flag keeps later calls from injecting again.
 */
package app.listeners;

import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity;

public final class ActivityInjectCallback implements a.b_2 {
    public final InjectableActivity activity;

    public ActivityInjectCallback(InjectableActivity injectableActivity) {
        this.activity = injectableActivity;
    }

    @Override
    public final void a() {
        InjectableActivity injectableActivity = this.activity;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ActivityInjector injector = (ActivityInjector) injectableActivity.l();
            // This cast only succeeds when the activity is an AddEmployeeActivity; any other
            // subclass throws ClassCastException here.
            AddEmployeeActivity addEmployeeActivity = (AddEmployeeActivity) injectableActivity;
            injector.injectAddEmployeeActivity();
        }
    }
}
