/*
 * Every bound row gets a new DeviceSelectionViewModel built from the activity and the device. Taps
 * on the row container and on its check box both go to toggle. toggle writes the new state into
 * the Device object itself, so a selection survives rebinding and list swaps. It then has the
 * activity recompute its select-all box.
 */
package views

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import bindings.SelectDeviceItemBinding
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.view.device.SelectDeviceActivity
import device.viewmodel.DeviceSelectionViewModel

/**
 * Rows of the device picker (item_select_device). A tap on a row or its check box flips the
 * device's selection and updates the select-all box.
 */
class DeviceAdapter(private val activity: SelectDeviceActivity) :
    RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {

    var items: MutableList<Device> = mutableListOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Assigning items swaps the whole list and redraws every row; changing the list in
            // place sends no notification.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding: SelectDeviceItemBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_select_device, parent, false
        )
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = items[position]
        // Flag 0 shows the row ticked.
        holder.binding.setViewModel(DeviceSelectionViewModel(activity, device, if (device.isSelected) 0 else 1))
        // executePendingBindings applies the view model now, so a recycled row never shows the
        // previous device for a frame.
        holder.binding.executePendingBindings()
        holder.binding.container.setOnClickListener { toggle(holder, device) }
        holder.binding.checkBox.setOnClickListener { toggle(holder, device) }
    }

    private fun toggle(holder: DeviceViewHolder, device: Device) {
        device.isSelected = !device.isSelected
        // The check box is set directly because the row's view model still holds the flag from the
        // last bind until the row is bound again.
        holder.binding.checkBox.isChecked = device.isSelected
        activity.updateSelectAllState()
    }

    override fun getItemCount(): Int = items.size

    class DeviceViewHolder(val binding: SelectDeviceItemBinding) : RecyclerView.ViewHolder(binding.root)
}
