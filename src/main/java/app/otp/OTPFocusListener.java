/*
 * Tracks which one-time-code field has focus. Each field gets its own listener holding its index,
 * and that index becomes the view's current index when the field gains focus.
 */
package app.otp;

import android.view.View;

import com.velnetia.talbevan.utils.widget.OTPView;

public final class OTPFocusListener implements View.OnFocusChangeListener {
    public final OTPView otpView;
    public final int index;

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        OTPView otpView = this.otpView;
        int index = this.index;
        if (hasFocus) {
            otpView.currentIndex = index;
        }
        otpView.refreshFieldStates();
        // Posting defers the cursor move (mode 1 of OTPFocusRunnable) until this focus change has
        // been handled. It is posted on focus loss as well.
        view.post(new OTPFocusRunnable(otpView, 1));
    }

    public OTPFocusListener(OTPView otpView, int index) {
        this.otpView = otpView;
        this.index = index;
    }
}
