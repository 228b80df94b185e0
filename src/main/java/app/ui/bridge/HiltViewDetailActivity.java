package app.ui.bridge;

import androidx.lifecycle.ViewModelProvider;

import app.photo.PhotoActivity;

/**
 * Hilt base class of ViewCanteenRequestDetailActivity: holds its component manager and runs
 * its injection once.
 */
public abstract class HiltViewDetailActivity extends PhotoActivity implements z9.b_2 {

    /**
     * volatile, so the double-checked creation in l() hands other threads a fully built instance.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 injector;

    public final Object lock = new Object();

    /**
     * Written by ViewDetailInjector without taking lock.
     */
    public boolean injected = false;

    public HiltViewDetailActivity() {
        // Injection runs once, through the listener registered here.
        addOnContextAvailableListener(new ViewDetailInjector(this));
    }

    @Override
    public final Object l() {
        // Double-checked: lock is taken only while injector is null, so later calls skip
        // synchronization.
        if (injector == null) {
            synchronized (lock) {
                if (injector == null) {
                    injector = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }
        return injector.l();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return w9.a_2.a(this, super.getDefaultViewModelProviderFactory());
    }
}
