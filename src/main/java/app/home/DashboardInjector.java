/*
 * BaseActivity casts the activity component to it for DashboardActivity.
 */
package app.home;

/**
 * Injects DashboardActivity; the activity component implements it.
 */
public interface DashboardInjector {
    void injectDashboardActivity();
}
