/*
 * Builds the display fields for one visitor recognition: name, a contact line, a meeting-purpose
 * line and a time line, all set once in init from the record. The time uses the date plus inTime,
 * falling back to inTimeData, and shows the not-available string when neither is present.
 */
package app.recognition.binding

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.recognition.RecognitionVisitor
import java.text.SimpleDateFormat
import java.util.Locale

class VisitorItemVM(
    context: Context,
    visitor: RecognitionVisitor
) : ViewModel() {

    @JvmField val name: ObservableField<String> = ObservableField("")
    @JvmField val contact: ObservableField<String> = ObservableField("")
    @JvmField val purpose: ObservableField<String> = ObservableField("")
    @JvmField val time: ObservableField<String> = ObservableField("")

    init {
        name.set(visitor.Name)
        // The phone number takes precedence over email; with neither present, the literal "Contact
        // - NA" is shown.
        if (!visitor.phoneNumber.isNullOrEmpty())
            contact.set(visitor.phoneNumber)
        else if (!visitor.email.isNullOrEmpty())
            contact.set(visitor.email)
        else contact.set("Contact - NA")

        // Both outcomes carry the "Meeting Purpose" prefix, so this line is never empty.
        if (!visitor.meetingPurpose.isNullOrEmpty()) purpose.set("Meeting Purpose - " + visitor.meetingPurpose)
        else purpose.set("Meeting Purpose -NA")

        if (!visitor.inTime.isNullOrEmpty()) {
            val dateString = visitor.date

            val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val outputFormat = SimpleDateFormat("EEE, dd MMM, yyyy", Locale.US)

            // The dd/MM/yyyy date is reprinted as weekday, day, short month and year. A null date
            // leaves this empty, so only ", " and the in time remain, and a parse failure keeps
            // the raw date.
            var reformattedStr: String? = ""
            try {
                if (dateString != null) {
                    reformattedStr = outputFormat.format(inputFormat.parse(dateString))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reformattedStr = dateString
            }
            time.set(reformattedStr + ", " + visitor.inTime)
        } else {
            val inTimeData = visitor.inTimeData
            if (!inTimeData.isNullOrEmpty()){
                val dateString = visitor.date

                val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val outputFormat = SimpleDateFormat("EEE, dd MMM, yyyy", Locale.US)

                // Same reformatting as above, used when only inTimeData is present.
                var reformattedStr: String? = ""
                try {
                    if (dateString != null) {
                        reformattedStr = outputFormat.format(inputFormat.parse(dateString))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    reformattedStr = dateString
                }
                time.set(reformattedStr + ", " + visitor.inTimeData)
            }else time.set(context.resources.getString(R.string.not_available_))
        }
    }


}
