/*
 * Observes the employee loaded from the server: stores it on the activity, loads a photo URL into
 * the screen and rebuilds the options menu.
 */
package observers

import androidx.lifecycle.Observer
import com.velnetia.talbevan.model.employee.Employee
import com.velnetia.talbevan.view.employees.ViewEmployeeActivity

/**
 * Takes the employee fetched from the server as the screen's employee: its photo is shown and
 * the menu offers activate or deactivate by its active flag.
 */
class EmployeeObserver(private val activity: ViewEmployeeActivity, private val kind: Int) : Observer<Employee?> {
    override fun onChanged(value: Employee?) {
        // A null value keeps the employee from the intent
        if (value == null) return
        activity.employee = value
        val imageUrls = value.s3BucketImageUrls
        // The first entry of s3BucketImageUrls is used only when s3BucketImage is null and the
        // list has items; otherwise the URL of s3BucketImage, or "" when it is absent.
        if (value.s3BucketImage == null && imageUrls != null && imageUrls.isNotEmpty()) {
            activity.loadEmployeeImage(imageUrls[0].imageUrl ?: "")
        } else {
            activity.loadEmployeeImage(value.s3BucketImage?.imageUrl ?: "")
        }
        // Rebuilds the options menu so its entries follow the new employee.
        activity.invalidateOptionsMenu()
    }
}
