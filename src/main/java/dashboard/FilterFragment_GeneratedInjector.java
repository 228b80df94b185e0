/*
 * Declares one injection method that takes and returns nothing.
 */
package dashboard;

/**
 * Injects FilterFragment; the fragment component implements it.
 */
public interface FilterFragment_GeneratedInjector {
    void injectFilterFragment();
}
