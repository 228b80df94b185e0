/*
 * Declares the single method through which the licences activity is handed to its component for
 * injection.
 */
package app.dashboard;

import com.velnetia.talbevan.view.dashboard.SoftwareLicensesActivity;

/**
 * Injects SoftwareLicensesActivity; the activity component implements it.
 */
public interface SoftwareLicensesInjector {
    void injectSoftwareLicensesActivity(SoftwareLicensesActivity activity);
}
