/*
 * Implements injectWith for the sign-in screen by casting the component to SignInInjector and
 * calling it.
 */
package signin;

import base.HiltPhotoActivity;
import app.login.SignInInjector;

/**
 * Hilt base of SignInActivity: injects it through its injector.
 */
public abstract class BaseSignInActivity extends HiltPhotoActivity {
    /**
     * Final, so subclasses cannot change how they are injected.
     */
    @Override
    protected final void injectWith(Object component) {
        SignInInjector injector = (SignInInjector) component;
        injector.injectSignInActivity();
    }
}
