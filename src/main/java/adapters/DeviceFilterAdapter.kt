/*
 * Fills the generic checkable list with devices, each item_device_filter row bound to a
 * DeviceSelectViewModel.
 */
package adapters

import android.content.Context
import androidx.databinding.ViewDataBinding
import com.velnetia.talbevan.R
import app.databinding.SelectableItemBinding
import com.velnetia.talbevan.model.device.Device
import selection.DeviceSelectViewModel

/**
 * Checkable list of devices for the employee filter.
 */
class DeviceFilterAdapter(context: Context) : CheckFilterAdapter<Device>(context, R.layout.item_device_filter) {
    /**
     * A row inflated from any other layout would make this cast throw ClassCastException.
     */
    override fun bind(binding: ViewDataBinding, item: Device) {
        (binding as SelectableItemBinding).setItem(DeviceSelectViewModel(item))
    }

    override fun toggle(item: Device) {
        item.isSelected = !item.isSelected
    }
}
