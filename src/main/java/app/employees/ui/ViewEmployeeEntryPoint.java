/*
 * A single no-argument hook that ViewEmployeeActivityInjector calls to inject a
 * ViewEmployeeActivity.
 */
package app.employees.ui;

public interface ViewEmployeeEntryPoint {
    void injectViewEmployeeActivity();
}
