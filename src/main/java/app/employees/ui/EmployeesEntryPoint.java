/*
 * A single no-argument hook that EmployeesActivityInjector calls to inject an EmployeesActivity.
 */
package app.employees.ui;

public interface EmployeesEntryPoint {
    void injectEmployeesActivity();
}
