/*
 * Runs the one-time dependency injection of an EmployeesActivity once its context is available,
 * and uses the injected flag on the activity to skip every later call.
 */
package app.employees.ui;

import com.velnetia.talbevan.view.employees.EmployeesActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class EmployeesActivityInjector implements OnContextAvailableListener {
    public final InjectableEmployeesActivity activity;

    @Override
    public final void onContextAvailable(android.content.Context context) {
        InjectableEmployeesActivity injectableEmployeesActivity = this.activity;
        // The flag is set before the entry point is called, so a repeated or nested callback
        // returns here without injecting twice.
        if (injectableEmployeesActivity.injected) {
            return;
        }
        injectableEmployeesActivity.injected = true;
        EmployeesEntryPoint employeesEntryPoint = (EmployeesEntryPoint) injectableEmployeesActivity.generatedComponent();
        EmployeesActivity employeesActivity = (EmployeesActivity) injectableEmployeesActivity;
        employeesEntryPoint.injectEmployeesActivity();
    }

    public EmployeesActivityInjector(InjectableEmployeesActivity activity) {
        this.activity = activity;
    }
}
