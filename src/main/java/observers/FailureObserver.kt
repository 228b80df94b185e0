/*
 * Shows a short generic error toast each time the observed flag turns true.
 */
package observers

import android.widget.Toast
import androidx.lifecycle.Observer
import com.velnetia.talbevan.R
import com.velnetia.talbevan.view.employees.ViewEmployeeActivity

/**
 * Tells the user that a request of the screen failed.
 */
class FailureObserver(private val activity: ViewEmployeeActivity, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // False and null are ignored, so clearing the flag shows nothing.
        if (value == true) {
            Toast.makeText(activity, activity.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
        }
    }
}
