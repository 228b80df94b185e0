/*
 * Colours and flags the input field of XmlAssistModeFragment as the user types, using limits
 * chosen by the fragment's viewState. Each of the four states has a length cap. Above the cap the
 * field turns red and shows an error. At the target length it turns green or black. Below it any
 * error is cleared and the text is black. Only onTextChanged does any work, and it reads the
 * fragment's fields fresh on every keystroke, so a later change of viewState takes effect at the
 * next edit.
 */
package sdk.zoop.one.offline_aadhaar.zoopFragment;

import android.text.Editable;
import android.text.TextWatcher;

import com.velnetia.talbevan.R;

public final class InputTextWatcher implements TextWatcher {

    /**
     * Supplies viewState and inputEditText on each call. getActivity() must be non-null while text
     * changes, or the colour lookups throw.
     */
    public final XmlAssistModeFragment fragment;

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // viewState is compared ignoring case. A state that matches none of the four branches
        // leaves the field untouched.
        if (this.fragment.viewState.equalsIgnoreCase("UID_VIEW")) {
            // The UID view takes 12-character Aadhaar numbers and 16-character VIDs. For example,
            // 17 characters lands here and the field turns red with an error.
            if (charSequence.toString().length() > 16) {
                this.fragment.inputEditText.setError("Aadhaar Number cannot be more than 12 digits");
                this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopRed));
            } else if (charSequence.toString().length() == 12 || charSequence.toString().length() == 16) {
                if (XmlAssistModeFragment.isValidAadhaar(charSequence.toString())) {
                    this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopGreen));
                } else {
                    this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopRed));
                    // The length picks the message: 12 gives the Aadhaar error and 16 gives the
                    // VID error.
                    if (charSequence.toString().length() == 12) {
                        this.fragment.inputEditText.setError("Invalid Aadhaar Number");
                    } else if (charSequence.toString().length() == 16) {
                        this.fragment.inputEditText.setError("Invalid VID");
                    }
                }
            } else {
                this.fragment.inputEditText.setError(null);
                this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopBlack));
            }
        } else if (this.fragment.viewState.equalsIgnoreCase("CAPTCHA_VIEW")) {
            if (charSequence.toString().length() > 5) {
                this.fragment.inputEditText.setError("Captcha cannot be more than 5 characters");
                this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopRed));
            } else if (charSequence.toString().length() == 5) {
                this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopBlack));
            } else {
                this.fragment.inputEditText.setError(null);
                this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopBlack));
            }
        } else if (this.fragment.viewState.equalsIgnoreCase("SHARE_CODE_VIEW")) {
            // The share code cap is 4. Exactly 4 turns green, 5 or more turns red with an error,
            // and the length-4 branch leaves any earlier error in place.
            if (charSequence.toString().length() > 4) {
                this.fragment.inputEditText.setError("Share Code cannot be more than 4 digits");
                this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopRed));
            } else if (charSequence.toString().length() == 4) {
                this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopGreen));
            } else {
                this.fragment.inputEditText.setError(null);
                this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopBlack));
            }
        } else if (this.fragment.viewState.equalsIgnoreCase("OTP_VIEW")) {
            // The OTP cap is 6 digits and follows the same pattern as the share code.
            if (charSequence.toString().length() > 6) {
                this.fragment.inputEditText.setError("OTP cannot be more than 6 digits");
                this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopRed));
            } else if (charSequence.toString().length() == 6) {
                this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopGreen));
            } else {
                this.fragment.inputEditText.setError(null);
                this.fragment.inputEditText.setTextColor(this.fragment.getActivity().getResources().getColor(R.color.zoopBlack));
            }
        }
    }

    public InputTextWatcher(XmlAssistModeFragment xmlAssistModeFragment) {
        this.fragment = xmlAssistModeFragment;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
