/*
 * Casts the injection component to SoftwareLicensesInjector and hands this activity to it as
 * SoftwareLicensesActivity.
 */
package ui;

import base.HiltPhotoActivity;
import app.dashboard.SoftwareLicensesInjector;
import com.velnetia.talbevan.view.dashboard.SoftwareLicensesActivity;

/**
 * Hilt base of SoftwareLicensesActivity: injects it through its injector.
 */
public abstract class BaseActivity extends HiltPhotoActivity {
    @Override
    protected final void injectWith(Object component) {
        // Either cast throws ClassCastException if the component or the subclass is of another
        // type.
        SoftwareLicensesInjector injector = (SoftwareLicensesInjector) component;
        injector.injectSoftwareLicensesActivity((SoftwareLicensesActivity) this);
    }
}
