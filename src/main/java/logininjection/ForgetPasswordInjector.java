/*
 * Declares one injection method that takes and returns nothing.
 */
package logininjection;

/**
 * Injects ForgetPasswordFragment; the fragment component implements it.
 */
public interface ForgetPasswordInjector {
    void injectForgetPasswordFragment();
}
