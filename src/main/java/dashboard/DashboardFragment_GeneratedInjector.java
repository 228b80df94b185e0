/*
 * Declares one injection method that takes and returns nothing.
 */
package dashboard;

/**
 * Injects DashboardFragment; the fragment component implements it.
 */
public interface DashboardFragment_GeneratedInjector {
    void injectDashboardFragment();
}
