/*
 * Runs injection the first time the activity's context becomes available, casting the activity's
 * component to ProfileInjector.
 */
package activity.hilt;

import com.velnetia.talbevan.view.profile.activity.ProfileActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ProfileInjectListener implements OnContextAvailableListener {
    public final ProfileBaseActivity activity;

    public ProfileInjectListener(ProfileBaseActivity baseActivity) {
        this.activity = baseActivity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        ProfileBaseActivity activity2 = this.activity;
        // The injected flag turns every later callback into a no-op. It is set before injecting,
        // so a callback that arrives during injection also skips.
        if (!activity2.injected) {
            activity2.injected = true;
            ProfileInjector injector = (ProfileInjector) activity2.generatedComponent();
            // Fails fast if this base class is used by another activity
            ProfileActivity profileActivity = (ProfileActivity) activity2;
            injector.injectProfileActivity();
        }
    }
}
