/*
 * Each keystroke rebuilds the adapter's list from activity.allDevices, so widening the query
 * brings devices back as well as narrowing it.
 */
package views

import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.velnetia.talbevan.view.device.SelectDeviceActivity

/**
 * Narrows the picker to the loaded devices whose name or id contains the typed text (any case).
 * The rows share the device objects with the full list, so ticks made while searching stay.
 */
class DeviceQueryTextListener(private val activity: SelectDeviceActivity) :
    MaterialSearchView.OnQueryTextListener {

    /**
     * Returning false on submit leaves submission to the search view's default handling.
     */
    override fun onQueryTextSubmit(query: String): Boolean {
        return false
    }

    override fun onQueryTextChange(newText: String): Boolean {
        activity.deviceAdapter.items = activity.allDevices.filter {
            // orEmpty lets a device with a null name or id be tested without a null check.
            it.deviceName.orEmpty().contains(newText, true) || it.deviceId.orEmpty().contains(newText, true)
        }.toMutableList()
        activity.updateSelectAllState()
        return true
    }
}
