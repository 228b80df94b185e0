/*
 * Builds the display fields for one unknown-person recognition. Device name, location and type are
 * copied straight from the record. A time line is composed from the date plus the first present of
 * inTime or inTimeData. All values are set once in init.
 */
package app.recognition.binding

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.recognition.RecognitionUnknown
import java.text.SimpleDateFormat
import java.util.Locale

class UnknownItemVM(
    context: Context,
    unknown: RecognitionUnknown
) : ViewModel() {

    @JvmField val deviceName: ObservableField<String> = ObservableField("")
    @JvmField val location: ObservableField<String> = ObservableField("")
    @JvmField val type: ObservableField<String> = ObservableField("")
    @JvmField val time: ObservableField<String> = ObservableField("")

    init {
        deviceName.set(unknown.deviceName)
        location.set(unknown.locationName)
        type.set(unknown.type)

        val inTime = unknown.inTime

        // inTime wins over inTimeData; if both are null or empty, the time shows the not-available
        // string.
        if (!inTime.isNullOrEmpty()) {
            val dateString = unknown.date

            val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val outputFormat = SimpleDateFormat("EEE, dd MMM, yyyy", Locale.US)

            // The dd/MM/yyyy date is reprinted as weekday, day, short month and year. A null date
            // leaves this empty, giving ", " plus the time, and a parse failure keeps the raw date
            // text.
            var reformattedStr: String? = ""
            try {
                if (dateString != null) {
                    reformattedStr = outputFormat.format(inputFormat.parse(dateString))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reformattedStr = dateString
            }
            time.set(reformattedStr + ", " + unknown.inTime)
        } else {
            val inTimeData = unknown.inTimeData
            if (!inTimeData.isNullOrEmpty()) {
                val dateString = unknown.date

                val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val outputFormat = SimpleDateFormat("EEE, dd MMM, yyyy", Locale.US)

                // Same reformatting as above, applied when only inTimeData is present.
                var reformattedStr: String? = ""
                try {
                    if (dateString != null) {
                        reformattedStr = outputFormat.format(inputFormat.parse(dateString))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    reformattedStr = dateString
                }
                time.set(reformattedStr + ", " + unknown.inTimeData)
            } else time.set(context.resources.getString(R.string.not_available_))
        }


    }


}
