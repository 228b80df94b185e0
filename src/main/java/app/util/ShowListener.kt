/*
 * Waits for onShow because an AlertDialog's buttons exist only once it is shown. Before that,
 * getButton returns null, which the safe call also skips.
 */
package app.util

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.velnetia.talbevan.R

/**
 * Colours the OK button of a message dialog once it shows.
 */
class ShowListener(private val dialog: AlertDialog, private val context: Context) :
    DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            ?.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary))
    }
}
