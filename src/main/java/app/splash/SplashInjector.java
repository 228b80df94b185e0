/*
 * BaseActivity casts the activity component to it for SplashActivity.
 */
package app.splash;

/**
 * Injects SplashActivity; the activity component implements it.
 */
public interface SplashInjector {
    void injectSplashActivity();
}
