/*
 * Lets a hardware Enter key in the password field call attemptLogin on the activity it was built
 * with; every other key passes through untouched.
 */
package signin;

import android.view.KeyEvent;
import android.view.View;

import com.velnetia.talbevan.view.login.activity.SignInActivity;

/**
 * Enter on a hardware keyboard in the password field signs in, as the Login button does.
 */
public final class PasswordKeyListener implements View.OnKeyListener {
    public final SignInActivity activity;

    public PasswordKeyListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        // Only the key press counts, so one Enter starts one attempt.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
            activity.attemptLogin();
            return true;
        }
        // Returning false leaves other keys, and the Enter release, to the field's own key
        // handling.
        return false;
    }
}
