/*
 * Hides the screen's progress overlay when the observed flag becomes true.
 */
package observers

import android.view.View
import androidx.lifecycle.Observer
import com.velnetia.talbevan.view.employees.ViewEmployeeActivity

/**
 * Hides the loader once the details have loaded.
 */
class LoadingObserver(private val activity: ViewEmployeeActivity, private val kind: Int) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        // False or null leaves the overlay as it is.
        if (value == true) {
            activity.viewModel.progress.visibility.set(View.GONE)
        }
    }
}
