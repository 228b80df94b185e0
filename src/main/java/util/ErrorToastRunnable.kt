/*
 * Shows the something_went_wrong string as a short toast through the application context, so the
 * runnable holds no activity.
 */
package util

import android.app.Application
import android.widget.Toast
import com.velnetia.talbevan.R

/**
 * Posted to the main Handler when a document upload fails; shows the generic error toast.
 */
class ErrorToastRunnable(private val application: Application) : Runnable {

    override fun run() {
        Toast.makeText(
            application,
            application.getString(R.string.something_went_wrong),
            Toast.LENGTH_SHORT
        ).show()
    }
}
