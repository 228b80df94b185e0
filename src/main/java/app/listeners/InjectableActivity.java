/*
 * Base activity that creates its a_2 component manager lazily through l(). At construction it
 * registers ActivityInjectCallback, so injection runs once a context becomes available. It also
 * routes the default ViewModel factory through w9.a_2.a, passing the inherited factory.
 */
package app.listeners;

import androidx.lifecycle.ViewModelProvider;

import app.photo.PhotoActivity;

public abstract class InjectableActivity extends PhotoActivity implements z9.b_2 {
    /**
     * Volatile so that a manager published inside the lock is seen by the unlocked first check in
     * l().
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by ActivityInjectCallback before injecting, so injection is not repeated.
     */
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityInjectCallback(this));
    }

    @Override
    public final Object l() {
        // Double-checked locking: the first check skips the lock once the manager exists, and the
        // second check inside componentLock ensures two racing threads create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return this.componentManager.l();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return w9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
