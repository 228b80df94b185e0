/*
 * Shared, stateless dialog key listener that consumes the back key. Returning true for
 * KEYCODE_BACK stops back presses from dismissing the dialog; other keys return false and pass on.
 */
package app.leave.ui;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class OtpBackKeyListener implements DialogInterface.OnKeyListener {
    public static final OtpBackKeyListener INSTANCE = new OtpBackKeyListener();

    @Override
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }
}
