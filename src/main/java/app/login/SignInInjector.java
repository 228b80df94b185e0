/*
 * Declares one call, taking no argument and returning nothing.
 */
package app.login;

/**
 * Injects SignInActivity; the activity component implements it.
 */
public interface SignInInjector {
    void injectSignInActivity();
}
