package app.util

import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog as h_2
import logging.LogFileUtils

object DialogUtils {

    /**
     * Shows a non-cancelable message dialog with an optional title, a message and an OK button
     * that forwards clicks to the given listener.
     */
    fun showMessageDialog(
        context: Context,
        dialogTitle: String?,
        dialogMsg: String?,
        listener: View.OnClickListener
    ) {
        val btnOkText = context.getString(android.R.string.ok)

        try {
            val builder: h_2.Builder = h_2.Builder(context)
            // A null or empty title leaves the builder's title unset.
            if (!TextUtils.isEmpty(dialogTitle)) {
                builder.setTitle(dialogTitle)
            }

            builder.setMessage(dialogMsg)
            builder.setPositiveButton(btnOkText, ListenerAdapter(listener, 0))

            val dialog: h_2 = builder.create()
            // Back press and taps outside cannot close the dialog, so the user must use the OK
            // button.
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            dialog.setOnShowListener(ShowListener(dialog, context))
            dialog.show()
        } catch (e: Exception) {
            // Failures while showing the dialog are ignored
            LogFileUtils
            e.message
        }
    }
}
