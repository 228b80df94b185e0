/*
 * Base for ViewEmployeeActivity. Its constructor registers a ViewEmployeeActivityInjector, which
 * calls generatedComponent once the context is available. That call builds the component manager
 * on first use under componentLock and returns what the manager's l() gives.
 */
package app.employees.ui;

import androidx.lifecycle.ViewModelProvider;

import app.photo.PhotoActivity;
import components.ComponentManagerOwner;

public abstract class InjectableViewEmployeeActivity extends PhotoActivity implements ComponentManagerOwner {
    /**
     * This field is volatile so that the unlocked first check in generatedComponent sees a manager
     * that another thread fully built.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    /**
     * ViewEmployeeActivityInjector sets this flag before it injects, so injection happens at most
     * once.
     */
    public boolean injected = false;

    public InjectableViewEmployeeActivity() {
        addOnContextAvailableListener(new ViewEmployeeActivityInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // Lazily creates the component manager once, with double-checked locking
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
