/*
 * Switches XmlAssistModeFragment's input card to share-code entry. It sets viewState, starts a
 * five-minute countdown that hides the input when it ends, clears the field and sets it to digits
 * with a 4-character limit, and hides the captcha WebView. It touches views and creates a
 * CountDownTimer, so it must run on the UI thread.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.InputType;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velnetia.talbevan.R;

import java.util.Objects;

public final class ShareCodeViewSwitcher implements Runnable {

    public final XmlAssistModeFragment fragment;

    @Override
    public final void run() {
        XmlAssistModeFragment fragment2 = this.fragment;
        // viewState is set first so that InputTextWatcher applies the share-code rules and the
        // length choice below picks 4.
        fragment2.viewState = "SHARE_CODE_VIEW";
        fragment2.timerText.setVisibility(View.VISIBLE);
        this.fragment.timerInstructionText.setVisibility(View.VISIBLE);
        if (this.fragment.getActivity() != null) {
            // 300000 ms with 1000 ms ticks gives five minutes. The timer is started only while the
            // fragment is attached to an activity.
            new CountDownTimer(300000, 1000) {

                @Override
                public final void onFinish() {
                    // On expiry the timer text resets, the input and submit button are removed,
                    // the keyboard is hidden, and the timer-finished layout is shown.
                    ShareCodeViewSwitcher.this.fragment.timerText.setText(R.string.zoop_init_timer);
                    ShareCodeViewSwitcher.this.fragment.timerInstructionText.setText(R.string.tv_timer_finish);

                    ShareCodeViewSwitcher.this.fragment.submitButton.setVisibility(View.GONE);
                    ShareCodeViewSwitcher.this.fragment.inputEditText.setVisibility(View.GONE);
                    ShareCodeViewSwitcher.this.fragment.inputEditText.clearFocus();
                    ShareCodeViewSwitcher.this.fragment.timerFinishLayout.setVisibility(View.VISIBLE);
                    ShareCodeViewSwitcher.this.fragment.inputLayout.setVisibility(View.GONE);
                    ShareCodeViewSwitcher.this.fragment.hideKeyboard();
                }

                @Override
                public final void onTick(long millisUntilFinished) {
                    // Splits the remaining time into minutes and seconds. For example, 125000 ms
                    // gives 125000 / 60000 = 2 minutes and (125000 % 60000) / 1000 = 5 seconds,
                    // joined as minutes:seconds.
                    String formatTwoDigits = fragment.formatTwoDigits((int) (millisUntilFinished / 60000));
                    String formatTwoDigits2 = fragment.formatTwoDigits((int) (millisUntilFinished % 60000 / 1000));
                    ShareCodeViewSwitcher.this.fragment.timerText.setText(formatTwoDigits + ":" + formatTwoDigits2);
                }
            }.start();
        }
        this.fragment.cardView.setVisibility(View.VISIBLE);
        this.fragment.inputLayout.setVisibility(View.VISIBLE);

        this.fragment.inputEditText.setVisibility(View.VISIBLE);
        // Clears any value left from an earlier step before the field is reused for the share
        // code.
        this.fragment.inputEditText.getText().clear();
        this.fragment.inputEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        this.fragment.instructionsText.setVisibility(View.GONE);
        XmlAssistModeFragment xmlAssistModeFragment = this.fragment;
        xmlAssistModeFragment.instructionsText.setText(xmlAssistModeFragment.getResources().getString(R.string.enter_share_code_instruction));

        TextView textView = this.fragment.inputEditText;
        Context context = this.fragment.getActivity();
        // Unlike the timer block, this throws if the fragment has no activity.
        Objects.requireNonNull(context);
        textView.setHint(context.getResources().getString(R.string.share_code_hint));

        // Focus and the keyboard are requested only when the field does not already have focus.
        if (!this.fragment.inputEditText.hasFocus()) {
            this.fragment.inputEditText.hasFocus();
            this.fragment.inputEditText.requestFocus();
            this.fragment.showKeyboard();
        }
        // A weight of 1 on the field with a weightSum of 1 makes it fill the input row on its own.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.fragment.inputEditText.getLayoutParams();
        layoutParams.weight = 1.0f;
        this.fragment.inputEditText.setLayoutParams(layoutParams);
        this.fragment.inputLayout.setWeightSum(1.0f);

        // viewState was set to SHARE_CODE_VIEW above, so the 4-character limit is applied.
        if (this.fragment.viewState.equals("SHARE_CODE_VIEW")) {
            this.fragment.setInputMaxLength(4);
        } else if (this.fragment.viewState.equals("OTP_VIEW")) {
            this.fragment.setInputMaxLength(6);
        }
        this.fragment.captchaWebView.setVisibility(View.GONE);
    }

    public ShareCodeViewSwitcher(XmlAssistModeFragment xmlAssistModeFragment) {
        this.fragment = xmlAssistModeFragment;
    }
}
