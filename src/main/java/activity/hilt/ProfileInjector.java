/*
 * Contract that the profile listener casts the component to, then calls to inject.
 */
package activity.hilt;

public interface ProfileInjector {
    public void injectProfileActivity();
}
