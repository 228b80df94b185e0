/*
 * Binding model for one canteen recognition row, filled once in init. The employee name and ID are
 * copied from the record, and the in time is formatted from its timestamp.
 */
package app.recognition.binding

import android.content.Context
import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.util.DateUtils
import com.velnetia.talbevan.model.recognition.RecognitionCanteen

class CanteenItemVM(
    context: Context,
    canteenRequest: RecognitionCanteen
) : ViewModel() {

    @JvmField val employeeName: ObservableField<String> = ObservableField("")
    @JvmField val inTime: ObservableField<String> = ObservableField("")
    @JvmField val employeeId: ObservableField<String> = ObservableField("")


    init {
        employeeName.set(canteenRequest.empName)
        employeeId.set(canteenRequest.empId)

        val timeStamp = canteenRequest.time
        // Without a time, inTime keeps its empty-string default; otherwise the value goes through
        // toLong into DateUtils.formatTimestamp.
        if (timeStamp != null) {
            inTime.set(DateUtils.formatTimestamp(timeStamp.toLong()))
        }
    }
}
