/*
 * Starts DeviceDetailsActivity from the given context with the tapped device attached as an extra.
 */
package listener

import android.content.Context
import android.content.Intent
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.view.device.DeviceDetailsActivity

/**
 * Opens the details of the tapped device; the device travels under the Intent.ACTION_ATTACH_DATA
 * key that DeviceDetailsActivity reads.
 */
class DeviceClickListener(private val context: Context) {

    fun onDeviceClick(device: Device?) {
        val intent = Intent(context, DeviceDetailsActivity::class.java)
        // A null device is put as a null extra; nothing stops the launch.
        intent.putExtra(Intent.ACTION_ATTACH_DATA, device)
        context.startActivity(intent)
    }
}
