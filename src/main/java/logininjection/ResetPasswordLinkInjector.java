/*
 * Declares one injection method that takes and returns nothing.
 */
package logininjection;

/**
 * Injects ResetPasswordLinkFragment; the fragment component implements it.
 */
public interface ResetPasswordLinkInjector {
    void injectResetPasswordLinkFragment();
}
