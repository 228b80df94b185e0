/*
 * Runs when a bottom sheet dialog appears and makes the sheet's container view transparent. Mode 0
 * also stops the dialog from being cancelled by the back key or by a tap outside it.
 */
package app.ui.bridge;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velnetia.talbevan.R;

/**
 * Show listener for the filter and reset password bottom sheets: clears the sheet background;
 * the canteen request filter sheet is also made non-cancelable.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    /**
     * Mode 0 clears the background and blocks cancelling; any other value only clears the
     * background.
     */
    public final int mode;
    public final BottomSheetDialogFragment fragment;

    public BottomSheetShowListener(BottomSheetDialogFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onShow(DialogInterface it) {
        switch (this.mode) {
            case 0: {
                // The cast assumes the shown dialog is a BottomSheetDialog; any other dialog type
                // throws ClassCastException here.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) it;
                // Cancelling by the back key and by an outside tap are both turned off, so the
                // user cannot dismiss the sheet that way.
                bottomSheetDialog.setCancelable(false);
                bottomSheetDialog.setCanceledOnTouchOutside(false);
                // When the container view is not found, this returns null and the sheet is left
                // unchanged. Colour 0 is fully transparent ARGB.
                View findViewById = bottomSheetDialog.findViewById(com.velnetia.talbevan.R.id.design_bottom_sheet);
                if (findViewById != null) {
                    findViewById.setBackgroundColor(0);
                    return;
                }
                return;
            }
            case 1:{
                View findViewById2 = ((BottomSheetDialog) it).findViewById(com.velnetia.talbevan.R.id.design_bottom_sheet);
                if (findViewById2 != null) {
                    findViewById2.setBackgroundColor(0);
                    return;
                }
                return;
            }
            default:{
                View findViewById3 = ((BottomSheetDialog) it).findViewById(R.id.design_bottom_sheet);
                if (findViewById3 != null) {
                    findViewById3.setBackgroundColor(0);
                    return;
                }
                return;
            }
        }
    }
}
