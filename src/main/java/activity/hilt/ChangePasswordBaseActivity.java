/*
 * Base activity that sets up injection for the change-password screen. The constructor registers a
 * listener, and on the first available context that listener asks generatedComponent for the
 * component, which is created lazily and only once per instance.
 */
package activity.hilt;

import androidx.lifecycle.ViewModelProvider;

import app.photo.PhotoActivity;

import components.ComponentManagerOwner;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class ChangePasswordBaseActivity extends PhotoActivity implements ComponentManagerOwner {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public ChangePasswordBaseActivity() {
        super();
        this.addOnContextAvailableListener(new ChangePasswordInjectListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the null
        // check inside the lock stops two racing threads from each creating a manager.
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
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
