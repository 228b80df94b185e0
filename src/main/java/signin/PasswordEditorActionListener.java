/*
 * Handles editor actions on the password field and turns Done into a login attempt on the
 * activity.
 */
package signin;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.velnetia.talbevan.view.login.activity.SignInActivity;

/**
 * The keyboard's Done action on the password field signs in, as the Login button does.
 */
public final class PasswordEditorActionListener implements TextView.OnEditorActionListener {
    public final SignInActivity activity;

    public PasswordEditorActionListener(SignInActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            activity.attemptLogin();
            // True marks Done as handled, so its default handling does not also run; other actions
            // return false and keep theirs.
            return true;
        }
        return false;
    }
}
