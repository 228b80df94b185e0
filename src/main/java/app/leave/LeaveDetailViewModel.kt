/*
 * Builds display text for one leave request into data-binding observable fields, all at
 * construction: employee name and id, leave type name, a duration line and a readable status
 * label. Nothing writes the fields afterwards, so showing a changed request needs a new view
 * model.
 */
package app.leave

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import com.velnetia.talbevan.model.leave.LeaveRequest
import com.velnetia.talbevan.model.leave.LeaveStatus
import java.text.SimpleDateFormat
import java.util.Locale

class LeaveDetailViewModel(leaveRequest: LeaveRequest) : ViewModel() {

    @JvmField public val employeeName: ObservableField<String> = ObservableField("")
    @JvmField public val employeeId: ObservableField<String> = ObservableField("")
    @JvmField public val leaveTypeName:  ObservableField<String> = ObservableField("")
    @JvmField public val statusName: ObservableField<String> = ObservableField("")
    @JvmField public val durationText:  ObservableField<String> = ObservableField("")

    init {
        employeeName.set(leaveRequest.employeeName)
        employeeId.set(leaveRequest.empDisplayId)
        // Without a leave type, the leave type name stays empty.
        leaveRequest.leaveType?.let {
            leaveTypeName.set(it.leaveName)
        }

        // Equal start and end dates, including both null, count as a single day and get one
        // long-form date: yyyy-MM-dd input is rewritten as weekday, day, month abbreviation and
        // year.
        if (leaveRequest.startDate == leaveRequest.endDate) {
            var date: String? = ""
            val startDate = leaveRequest.startDate
            try {
                val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val outputFormat = SimpleDateFormat( "EEE, dd MMM, yyyy", Locale.US)
                // With a null start date, the line ends right after "Date - ".
                if (startDate != null) {
                    date = outputFormat.format(inputFormat.parse(startDate))
                }
            }catch (ex: Exception) {
                ex.printStackTrace()
                date = startDate
            }
            durationText.set("Date - $date")
        } else {
            // A multi-day range formats each end with AppUtils.reformatDate and joins them with
            // "to".
            durationText.set("${AppUtils.reformatDate(leaveRequest.startDate)} to ${AppUtils.reformatDate(leaveRequest.endDate)}")
        }

        // Each known status code maps to its enum's statusName, except partially approved and OTP
        // awaited, which get fixed labels; an unknown code is shown as the raw status.
        var status = if(leaveRequest.status == LeaveStatus.SUBMITTED.status) LeaveStatus.SUBMITTED.statusName
        else if(leaveRequest.status == LeaveStatus.WITHDRAWN.status) LeaveStatus.WITHDRAWN.statusName
        else if(leaveRequest.status == LeaveStatus.APPROVED.status) LeaveStatus.APPROVED.statusName
        else if(leaveRequest.status == LeaveStatus.REJECTED.status) LeaveStatus.REJECTED.statusName
        else if(leaveRequest.status == LeaveStatus.CLOSED.status) LeaveStatus.CLOSED.statusName
        else if(leaveRequest.status == LeaveStatus.PROCESSING.status) LeaveStatus.PROCESSING.statusName
        else if(leaveRequest.status == LeaveStatus.PARTIALLY_APPROVED.status) "Partially Approved"
        else if(leaveRequest.status == LeaveStatus.REVERTED.status) LeaveStatus.REVERTED.statusName
        else if(leaveRequest.status == LeaveStatus.OTP_AWAITED.status) "Otp Awaited"
        else leaveRequest.status
        statusName.set(status)
    }
}
