/*
 * Fills a recognition-employee detail screen from a response. It hides the progress indicator,
 * then, only when the response status matches "Success", writes a label and a value into each of
 * fourteen view-model field pairs. Each label goes from a string resource into the field's primary
 * holder through setStringResource. Each value comes from the matching RecognitionEmployee
 * property, or is the not-available string when that property is null or empty. The first image
 * URL, if any, becomes the title, and an App source hides the header index; any other status
 * leaves every field untouched.
 */
package app.recognition.binding

import android.view.View
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.recognition.RecognitionEmployee
import com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer
import app.di.CaptureUtils.setStringResource

/**
 * T is unconstrained, but accept casts its input to ResponseModel, so any other type throws
 * ClassCastException.
 */
class EmployeeDetailBinder<T>(@JvmField val viewModel: ViewRecognitionEmployeeVM) :
    ResultConsumer<T> {
    override fun accept(t: T) {
        val response = t as ResponseModel<*>
        // Progress is hidden before the status check, so it disappears for non-success statuses
        // too.
        viewModel.progress.visibility.set(View.GONE)
        // An exact match without ignoreCase, so a differently cased status skips all binding.
        if (response.status.responseStatus.equals("Success")) {
            // The cast accepts null, so a Success response with no body still sets every label,
            // with mostly not-available values; a body of another type throws.
            val recognitionEmployee: RecognitionEmployee? =
                response.response as RecognitionEmployee?
            if (!recognitionEmployee?.s3BucketImageUrls.isNullOrEmpty())
                // Only the first entry is used, e.g. three URLs give the first one's imageUrl,
                // which may itself be null.
                viewModel.title.value = recognitionEmployee?.s3BucketImageUrls?.get(0)?.imageUrl
            // Every field below repeats this pattern: label into primary, then the value or the
            // not-available text into secondary.
            setStringResource(
                viewModel.application,
                R.string.employee_ID,
                viewModel.field1.primary
            )
            // isNullOrEmpty treats null and "" alike, so an empty employeeId shows not available
            // rather than a blank.
            if (!recognitionEmployee?.employeeId.isNullOrEmpty())
                viewModel.field1.secondary.set(recognitionEmployee?.employeeId)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field1.secondary
                )
            setStringResource(
                viewModel.application,
                R.string.employee_name,
                viewModel.field2.primary
            )
            if (!recognitionEmployee?.employeeName.isNullOrEmpty())
                viewModel.field2.secondary.set(recognitionEmployee?.employeeName)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field2.secondary
                )

            setStringResource(viewModel.application, R.string.email, viewModel.field3.primary)
            if (!recognitionEmployee?.email.isNullOrEmpty())
                viewModel.field3.secondary.set(recognitionEmployee?.email)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field3.secondary
                )

            setStringResource(viewModel.application, R.string.phone, viewModel.field4.primary)
            if (!recognitionEmployee?.phoneNumber.isNullOrEmpty())
                viewModel.field4.secondary.set(recognitionEmployee?.phoneNumber)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field4.secondary
                )

            setStringResource(
                viewModel.application,
                R.string.date_of_joining,
                viewModel.field5.primary
            )
            if (!recognitionEmployee?.joiningDate.isNullOrEmpty())
                viewModel.field5.secondary.set(recognitionEmployee?.joiningDate)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field5.secondary
                )

            setStringResource(viewModel.application, R.string.company, viewModel.field6.primary)
            if (!recognitionEmployee?.companyName.isNullOrEmpty())
                viewModel.field6.secondary.set(recognitionEmployee?.companyName)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field6.secondary
                )

            setStringResource(viewModel.application, R.string.department, viewModel.field7.primary)
            // Department is nested, so both the object and its name must be present; the !! is
            // reached only after the null check on department.
            if (recognitionEmployee?.department != null && !recognitionEmployee.department!!.departmentName.isNullOrEmpty())
                viewModel.field7.secondary.set(recognitionEmployee?.department?.departmentName)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field7.secondary
                )

            setStringResource(viewModel.application, R.string.designation, viewModel.field8.primary)
            // Designation has a second source: when the response lacks it, the view model's own
            // employee designationName is used before falling back to not available.
            if (!recognitionEmployee?.designationName.isNullOrEmpty())
                viewModel.field8.secondary.set(recognitionEmployee?.designationName)
            else if (!viewModel.employee?.designationName.isNullOrEmpty())
                viewModel.field8.secondary.set(viewModel.employee?.designationName)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field8.secondary
                )

            setStringResource(viewModel.application, R.string.date, viewModel.field9.primary)
            // Date and time (the latter read from inTime) are shown as received, with no
            // formatting.
            if (!recognitionEmployee?.date.isNullOrEmpty())
                viewModel.field9.secondary.set(recognitionEmployee?.date)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field9.secondary
                )

            setStringResource(viewModel.application, R.string.time, viewModel.field10.primary)
            if (!recognitionEmployee?.inTime.isNullOrEmpty())
                viewModel.field10.secondary.set(recognitionEmployee?.inTime)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field10.secondary
                )

            setStringResource(viewModel.application, R.string.source, viewModel.field11.primary)
            // Source is the only field whose value can also change visibility elsewhere on the
            // screen.
            if (!recognitionEmployee?.source.isNullOrEmpty()) {
                viewModel.field11.secondary.set(recognitionEmployee?.source)
                // Matching ignores case, so "app" or "APP" also hides the header index; other
                // sources leave its visibility as it was.
                if (recognitionEmployee?.source.equals("App",true)){
                    viewModel.headerIndex.set(View.GONE)
                }
            }
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field11.secondary
                )

            setStringResource(viewModel.application, R.string.device_id, viewModel.field12.primary)
            if (!recognitionEmployee?.deviceId.isNullOrEmpty())
                viewModel.field12.secondary.set(recognitionEmployee?.deviceId)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field12.secondary
                )

            setStringResource(viewModel.application, R.string.device_name, viewModel.field13.primary)
            if (!recognitionEmployee?.deviceName.isNullOrEmpty())
                viewModel.field13.secondary.set(recognitionEmployee?.deviceName)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field13.secondary
                )

            // Nothing resets title or headerIndex, so values from an earlier call persist when a
            // later response lacks URLs or an App source.
            setStringResource(viewModel.application, R.string.location, viewModel.field14.primary)
            if (!recognitionEmployee?.location.isNullOrEmpty())
                viewModel.field14.secondary.set(recognitionEmployee?.location)
            else
                setStringResource(
                    viewModel.application,
                    R.string.not_available_,
                    viewModel.field14.secondary
                )
        }
    }
}
