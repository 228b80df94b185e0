/*
 * Finds the NavController of the dashboard_fragment_container view in the given activity.
 */
package nav

import android.app.Activity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.velnetia.talbevan.R

/**
 * The dashboard's navigation host.
 */
object DashboardNav {
    /**
     * JvmStatic lets Java call DashboardNav.findNavController directly; it throws if that view has
     * no controller.
     */
    @JvmStatic
    fun findNavController(activity: Activity): NavController =
        Navigation.findNavController(activity, R.id.dashboard_fragment_container)
}
