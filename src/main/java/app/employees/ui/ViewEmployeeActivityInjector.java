/*
 * Performs the one-time injection of a ViewEmployeeActivity once the activity's context is
 * available, and skips the work whenever the activity's injected flag is already set.
 */
package app.employees.ui;

import com.velnetia.talbevan.view.employees.ViewEmployeeActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ViewEmployeeActivityInjector implements OnContextAvailableListener {
    public final InjectableViewEmployeeActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        InjectableViewEmployeeActivity injectableViewEmployeeActivity = this.activity;
        // The flag is raised before the entry point runs, so a second or re-entrant callback
        // returns here instead of injecting again.
        if (injectableViewEmployeeActivity.injected) {
            return;
        }
        injectableViewEmployeeActivity.injected = true;
        ViewEmployeeEntryPoint viewEmployeeEntryPoint = (ViewEmployeeEntryPoint) injectableViewEmployeeActivity.generatedComponent();
        ViewEmployeeActivity viewEmployeeActivity = (ViewEmployeeActivity) injectableViewEmployeeActivity;
        viewEmployeeEntryPoint.injectViewEmployeeActivity();
    }

    public ViewEmployeeActivityInjector(InjectableViewEmployeeActivity activity) {
        this.activity = activity;
    }
}
