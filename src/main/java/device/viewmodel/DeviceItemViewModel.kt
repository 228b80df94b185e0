/*
 * Builds the display text for one device row from a Device: a location label and a formatted
 * last-connected date, each computed once in the constructor and held in ObservableField objects
 * for data binding.
 */
package device.viewmodel

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.device.Device
import java.text.SimpleDateFormat
import java.util.Locale

class DeviceItemViewModel(context: Context, @JvmField val device: Device) : ViewModel() {

    @JvmField var locationText: ObservableField<String> = ObservableField("")
    @JvmField var lastConnectedText: ObservableField<String> = ObservableField("")

    init {
        var lastConnectedOn = ""

        // Falls back to "Location- NA" when the location is null, its name is null, or the name is
        // empty.
        if (device.location != null &&
            device.location.locationName != null &&
            device.location.locationName.isNotEmpty()
        ) {
            locationText.set("Location- " + device.location.locationName)
        } else locationText.set("Location- NA")

        if (device.lastConnectedOn != null &&
            device.lastConnectedOn.isNotEmpty()
        ) {
            lastConnectedOn = device.lastConnectedOn
            // Turns a dd/MM/yyyy value into a readable form, for example "05/03/2021" becomes
            // "Fri, 05 Mar, 2021"; Locale.US keeps the day and month names in English.
            try {
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val dt = sdf.parse(lastConnectedOn)
                val sdfs = SimpleDateFormat(
                    "EEE, dd MMM, yyyy",
                    Locale.US
                )
                lastConnectedOn = sdfs.format(dt!!)
            } catch (e: Exception) {
                // On a parse failure the raw string is kept, because lastConnectedOn was assigned
                // before the try.
                e.printStackTrace()
            }
            lastConnectedText.set(lastConnectedOn)
        } else {
            // A null or empty date shows the not_available_ string resource instead.
            lastConnectedText.set(context.resources.getString(R.string.not_available_))
        }
    }
}
