/*
 * Handles hardware keys for one field of the one-time-code view. Delete empties that field and
 * moves focus; Enter submits the joined code once every field is filled.
 */
package app.otp;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.velnetia.talbevan.utils.widget.OTPView;

public final class OTPKeyListener implements View.OnKeyListener {
    public final OTPView otpView;
    public final int index;

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        OTPView otpView = this.otpView;
        int index = this.index;
        // 67 = KEYCODE_DEL: clear this field
        if (keyCode == 67 && keyEvent.getAction() == 0) {
            // The flag is raised only for the duration of setText and updateFocus, so code that
            // reads it during those calls can tell this clear apart from other text changes.
            otpView.isClearingText = true;
            ((EditText) otpView.fields.get(index)).setText("");
            otpView.updateFocus(false);
            otpView.isClearingText = false;
        }
        // 66 = KEYCODE_ENTER: submit once every field is filled
        if (keyEvent.getAction() == 0 && keyCode == 66 && otpView.isComplete()) {
            otpView.onComplete.invoke(otpView.getStringFromFields());
        }
        // Returning false leaves the event unconsumed, so default key handling still runs.
        return false;
    }

    public OTPKeyListener(OTPView otpView, int index) {
        this.otpView = otpView;
        this.index = index;
    }
}
