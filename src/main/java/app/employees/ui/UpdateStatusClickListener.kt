/*
 * Sends a request that flips an employee's active flag when the dialog's update button is clicked,
 * using the leaving date and remarks typed into the dialog. The request is serialised to a
 * JsonObject and posted through the API service on a background scheduler. Its result goes, on the
 * main thread, to consumers that update the activity's view model. The dialog is dismissed after
 * the click whether or not an employee was loaded.
 */
package app.employees.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.databinding.LeaveConfirmationBaseBinding
import app.employees.callbacks.UpdateStatusErrorConsumer
import app.employees.callbacks.UpdateStatusResponseConsumer
import app.util.DateUtils
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.model.employee.UpdateEmployeeStatusRequest
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.view.employees.ViewEmployeeActivity
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar

/*
 * Click Listener for the Update button in the Update Employee Status Dialog Prompt
 */
class UpdateStatusClickListener(
    private val binding: LeaveConfirmationBaseBinding,
    private val activity: ViewEmployeeActivity,
    private val dialog: AlertDialog
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val leaveDate = binding.dateOfLeavingInput.text.toString().trim()
        val remarks = binding.remarksInput.text.toString().trim()
        // With no employee loaded nothing is sent, and only the dismissal below runs.
        activity.employee?.let {
            val truncatedDate = DateUtils.truncateToDay(Calendar.getInstance())
            // A missing active flag counts as active, so the request then marks the employee
            // inactive.
            val currentStatus = activity.employee?.active ?: true
            val request = UpdateEmployeeStatusRequest(
                it.fullName ?: "",
                remarks,
                !currentStatus,
                leaveDate,
                truncatedDate
            )

            // The Gson round trip turns the request into the JsonObject type that
            // updateEmployeeStatus takes.
            val gson = Gson()
            val json: String = gson.toJson(request)
            val postPayload: JsonObject = gson.fromJson(json, JsonObject::class.java)

            val viewModel = activity.viewModel
            // show the loading indicator while the request runs
            viewModel.progress.visibility.set(View.VISIBLE)
            val statusUpdate = CAApiService.ServiceProvider.getInstance(viewModel.context)
                .updateEmployeeStatus(it.id, postPayload)
            val application = CAttendanceAdminApplication.instance2
            // The io scheduler is stored on the application the first time and reused on later
            // clicks.
            if (application.appComponent == null) {
                application.appComponent = io.reactivex.rxjava3.schedulers.Schedulers.io()
            }
            val disposable = statusUpdate!!
                .subscribeOn(application.appComponent as Scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateStatusResponseConsumer(viewModel), UpdateStatusErrorConsumer(viewModel))
            CompositeDisposable().add(disposable)
        }

        dialog.dismiss()
    }
}
