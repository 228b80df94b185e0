/*
 * Runs injection the first time the activity's context becomes available, casting the activity's
 * component to ChangePasswordInjector.
 */
package activity.hilt;

import com.velnetia.talbevan.view.profile.activity.ChangePasswordActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ChangePasswordInjectListener implements OnContextAvailableListener {
    public final ChangePasswordBaseActivity activity;

    public ChangePasswordInjectListener(ChangePasswordBaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ChangePasswordBaseActivity activity2 = this.activity;
        // The injected flag turns every later callback into a no-op. It is set before injecting,
        // so a callback that arrives during injection also skips.
        if (!activity2.injected) {
            activity2.injected = true;
            ChangePasswordInjector injector = (ChangePasswordInjector) activity2.generatedComponent();
            // Fails fast if this base class is used by another activity
            ChangePasswordActivity changePasswordActivity = (ChangePasswordActivity) activity2;
            injector.injectChangePasswordActivity();
        }
    }
}
