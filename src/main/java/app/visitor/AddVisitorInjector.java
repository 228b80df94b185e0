/*
 * BaseActivity casts the activity component to it for any other activity.
 */
package app.visitor;

/**
 * Injects AddVisitorActivity; the activity component implements it.
 */
public interface AddVisitorInjector {
    void injectAddVisitorActivity();
}
