/*
 * Component interface that ActivityInjectCallback calls to inject AddEmployeeActivity.
 */
package app.listeners;

public interface ActivityInjector {
    void injectAddEmployeeActivity();
}
