/*
 * Adapter over a private device list: each row inflates item_device_list, and each bind sets the
 * device, the click listener and a new DeviceItemViewModel. Callers fill the list through getItems
 * and must notify the adapter themselves.
 */
package common

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DeviceBaseBinding
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.device.Device
import device.viewmodel.DeviceItemViewModel
import listener.DeviceClickListener

/**
 * Rows of the device list (item_device_list): name, id, location and last connected date of each
 * device; a tap on a row goes to the click listener with its device.
 */
class DeviceAdapter(private val context: Context, private val listener: DeviceClickListener) :
    RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder>() {

    private val items: MutableList<Device> = ArrayList()

    /**
     * Returns the backing list itself, so changes made through it show only after the caller calls
     * a notify method.
     */
    fun getItems(): MutableList<Device> = items

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeviceViewHolder {
        val binding: DeviceBaseBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_device_list, parent, false
        )
        return DeviceViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DeviceViewHolder, position: Int) {
        val device = items[position]
        holder.binding.setDevice(device)
        holder.binding.setListener(listener)
        // A new item view model is built on every bind, so a recycled row never keeps the old one.
        holder.binding.setViewModel(DeviceItemViewModel(context, device))
        // Applies the bindings now instead of on the next frame, so a recycled row does not
        // briefly show the previous device.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount(): Int = items.size

    class DeviceViewHolder(val binding: DeviceBaseBinding) : RecyclerView.ViewHolder(binding.root)
}
