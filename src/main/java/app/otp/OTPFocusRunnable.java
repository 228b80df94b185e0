/*
 * Deferred focus work for the one-time-code view, with mode choosing the action. Mode 0 focuses
 * the field at currentIndex and refreshes the field states; any other mode puts the cursor at the
 * start of that field.
 */
package app.otp;

import android.widget.EditText;

import com.velnetia.talbevan.utils.widget.OTPView;

public final class OTPFocusRunnable implements Runnable {
    public final int mode;
    public final OTPView otpView;

    @Override
    public final void run() {
        switch (mode) {
            case 0: {
                OTPView otpView = this.otpView;
                // There is no bounds check in this branch, so currentIndex must already be a valid
                // field index or get throws.
                EditText editText = (EditText) otpView.fields.get(otpView.currentIndex);
                editText.requestFocus();
                otpView.refreshFieldStates();
                otpView.setFieldFocused(true, editText);
                return;
            }
            default: {
                OTPView otpView = this.otpView;
                // Guards against currentIndex past the last field, for example 6 with six fields,
                // in which case nothing happens.
                if (otpView.currentIndex < otpView.fields.size()) {
                    ((EditText) otpView.fields.get(otpView.currentIndex)).setSelection(0);
                    return;
                }
                return;
            }
        }
    }

    public OTPFocusRunnable(OTPView otpView, int mode) {
        this.mode = mode;
        this.otpView = otpView;
    }
}
