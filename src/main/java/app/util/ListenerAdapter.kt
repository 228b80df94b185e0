/*
 * Closes the dialog before calling the listener. The listener receives a null view, so it must not
 * use its argument. Every button is routed alike, since which is ignored.
 */
package app.util

import android.content.DialogInterface
import android.view.View

/**
 * Hands a dialog button click on to a view click listener (kind 0: the OK button of
 * DialogUtils.showMessageDialog), after closing the dialog.
 */
class ListenerAdapter(private val listener: View.OnClickListener, private val kind: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        listener.onClick(null)
    }
}
