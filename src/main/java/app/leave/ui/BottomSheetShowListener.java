/*
 * Show listener for bottom-sheet dialogs that makes the design_bottom_sheet container transparent
 * once the dialog is shown. type picks which fragment class the stored fragment is cast to: 0 for
 * OtpConfirmationFragment, any other value for ForgetPasswordFragment. Both branches then make the
 * same background change.
 */
package app.leave.ui;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.view.leave.OtpConfirmationFragment;
import com.velnetia.talbevan.view.login.fragment.ForgetPasswordFragment;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    // 0: OtpConfirmationFragment，其他: ForgetPasswordFragment
    public final int type;
    public final BottomSheetDialogFragment fragment;

    public BottomSheetShowListener(BottomSheetDialogFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        switch (type) {
            case 0: {
                OtpConfirmationFragment otpFragment = (OtpConfirmationFragment) this.fragment;
                // The dialog must be a BottomSheetDialog or this cast throws. findViewById returns
                // null when no view has that id, hence the check before use.
                View sheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (sheet != null) {
                    // Color 0 is fully transparent, so the fragment's own layout shows instead of
                    // the sheet's default background.
                    sheet.setBackgroundColor(0);
                }
                return;
            }
            default: {
                // Any type other than 0, such as 1 or -1, lands here, so the fragment must then be
                // a ForgetPasswordFragment or the cast throws.
                ForgetPasswordFragment forgetFragment = (ForgetPasswordFragment) this.fragment;
                View sheet = ((BottomSheetDialog) dialog).findViewById(R.id.design_bottom_sheet);
                if (sheet != null) {
                    sheet.setBackgroundColor(0);
                }
                return;
            }
        }
    }
}
