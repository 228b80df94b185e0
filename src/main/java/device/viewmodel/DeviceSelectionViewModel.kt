/*
 * Holds the checked and selected binding flags for one device in a selection list; both flags
 * start true when flag is 0 and false for any other value.
 */
package device.viewmodel

import android.content.Context
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.ViewModel
import com.velnetia.talbevan.model.device.Device

class DeviceSelectionViewModel(
    context: Context,
    val device: Device,
    flag: Int
) : ViewModel() {

    var checkedState = ObservableBoolean(false)
    var selectedState = ObservableBoolean(false)

    init {
        device.isSelected
        if (flag == 0) {
            checkedState.set(true)
            selectedState.set(true)
        } else {
            checkedState.set(false)
            selectedState.set(false)
        }
    }
}
