/*
 * Declares one no-argument hook named for injecting the employee filter fragment.
 */
package app.employees.ui;

public interface FragmentEntryPoint {
    void injectEmployeeFilterFragment();
}
