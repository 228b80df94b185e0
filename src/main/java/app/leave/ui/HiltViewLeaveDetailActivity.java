package app.leave.ui;

import androidx.lifecycle.ViewModelProvider;

import app.photo.PhotoActivity;

/**
 * Base activity for the leave-detail screen. The constructor registers ViewLeaveDetailInjector,
 * and that injector uses l() to obtain the component. l() makes the dagger component manager once,
 * lazily, then returns its l(). The ViewModel factory is the superclass factory passed through
 * w9.a_2.a.
 */
public abstract class HiltViewLeaveDetailActivity extends PhotoActivity implements z9.b_2 {
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltViewLeaveDetailActivity() {
        addOnContextAvailableListener(new ViewLeaveDetailInjector(this));
    }

    @Override
    public final Object l() {
        // Because componentManager is volatile, the unlocked check is reliable. The inner check
        // under componentLock ensures only one manager is ever assigned.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }

        return componentManager.l();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return w9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
