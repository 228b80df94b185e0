/*
 * Turns one RecognitionEmployee into an attendance row: a name, a comma-joined details line, a
 * reformatted date with the in time, and a check-in or check-out label with its icon. Every field
 * is filled once in init from the record and the context's resources.
 */
package app.recognition.binding

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.recognition.RecognitionEmployee
import java.text.SimpleDateFormat
import java.util.Locale

class EmployeeItemVM(
    context: Context,
    @JvmField val employee: RecognitionEmployee
) : ViewModel() {

    @JvmField val name: ObservableField<String> = ObservableField("")
    @JvmField val details: ObservableField<String> = ObservableField("")
    @JvmField val time: ObservableField<String> = ObservableField("")
    var status: ObservableField<String> = ObservableField("")
    var statusIcon: ObservableField<Drawable> = ObservableField()


    init {
        name.set(employee.employeeName)
        // Each present part except the company is followed by ", ", so a missing part leaves a
        // trailing separator: designation "Lead", department "Ops" and no company give "Lead, Ops,
        // ".
        val detailsFinal = StringBuilder()
        if (!employee.designationName.isNullOrEmpty()) {
            detailsFinal.append(employee.designationName).append(", ")
        }
        if (!employee.departmentName.isNullOrEmpty()) {
            detailsFinal.append(employee.departmentName).append(", ")
        }
        if (!employee.companyName.isNullOrEmpty()) {
            detailsFinal.append(employee.companyName)
        }
        // The line falls back to the not-available string only when all three parts are null or
        // empty.
        if (detailsFinal.isEmpty()) {
            detailsFinal.append(context.getString(R.string.not_available_))
        }
        details.set(detailsFinal.toString())


        // Built only when inTime is present; the dd/MM/yyyy date is reprinted as weekday, day,
        // short month and year, then joined to the in time with a comma.
        if (!employee.inTime.isNullOrEmpty()) {
            val dateString = employee.date

            val inputFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val outputFormat = SimpleDateFormat("EEE, dd MMM, yyyy", Locale.US)

            // Stays empty when date is null, so the line becomes just ", " followed by the in
            // time; if parsing throws, the raw date string is used instead.
            var reformattedStr: String? = ""
            try {
                if (dateString != null) {
                    reformattedStr = outputFormat.format(inputFormat.parse(dateString))
                }
            } catch (e: Exception) {
                e.printStackTrace()
                reformattedStr = dateString
            }
            time.set(reformattedStr + ", " + employee.inTime)
        } else time.set(context.resources.getString(R.string.not_available_))

        // The meaning of type flips with mode. For Manual or App entries "1" is check-in; for any
        // other mode, null included, "0" is check-in. Every other type value shows check-out.
        if (!(employee.mode == "Manual" || employee.mode == "App")) {
            if (employee.type == "0") {
                statusIcon.set(
                    ResourcesCompat.getDrawable(
                        context.resources, R.drawable.check_in_color, context.theme
                    )
                )
                status.set(context.resources.getString(R.string.check_in))
            } else {
                statusIcon.set(
                    ResourcesCompat.getDrawable(
                        context.resources, R.drawable.check_out_color, context.theme
                    )
                )
                status.set(context.resources.getString(R.string.check_out))
            }
        } else {
            if (employee.type == "1") {
                statusIcon.set(
                    ResourcesCompat.getDrawable(
                        context.resources, R.drawable.check_in_color, context.theme
                    )
                )
                status.set(context.resources.getString(R.string.check_in))
            } else {
                statusIcon.set(
                    ResourcesCompat.getDrawable(
                        context.resources, R.drawable.check_out_color, context.theme
                    )
                )
                status.set(context.resources.getString(R.string.check_out))
            }
        }
    }
}
