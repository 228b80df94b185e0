/*
 * Contract that the change-password listener casts the component to, then calls to inject.
 */
package activity.hilt;

public interface ChangePasswordInjector {
    public void injectChangePasswordActivity();
}
