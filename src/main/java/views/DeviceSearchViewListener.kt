/*
 * On close, the adapter is given the allDevices list itself and the select-all box is recomputed
 * for it; showing the search changes nothing.
 */
package views

import com.miguelcatalan.materialsearchview.MaterialSearchView
import com.velnetia.talbevan.view.device.SelectDeviceActivity

/**
 * Closing the search shows every loaded device again.
 */
class DeviceSearchViewListener(private val activity: SelectDeviceActivity) :
    MaterialSearchView.SearchViewListener {

    override fun onSearchViewShown() {
    }

    override fun onSearchViewClosed() {
        activity.deviceAdapter.items = activity.allDevices
        activity.updateSelectAllState()
    }
}
