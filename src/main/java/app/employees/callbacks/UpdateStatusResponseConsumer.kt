/*
 * Receives the server reply to an employee status change for ViewEmployeeVM. The spinner is always
 * hidden first. The reply counts as success only when its status text equals "Success", ignoring
 * case, and it carries an employee. A null status text compares false rather than throwing, and
 * anything else, including a null reply, shows a toast.
 */
package app.employees.callbacks

import android.view.View
import android.widget.Toast
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.employee.Employee
import com.velnetia.talbevan.view.employees.EmployeesActivity
import com.velnetia.talbevan.viewmodel.employees.ViewEmployeeVM
import io.reactivex.rxjava3.functions.Consumer
import org.greenrobot.eventbus.EventBus

/**
 * Result of the activate/deactivate request. On success the screen shows the updated employee
 * and the employees list reloads; otherwise the server's message is shown.
 */
class UpdateStatusResponseConsumer(val vm: ViewEmployeeVM) : Consumer<ResponseModel<Employee?>?> {
    override fun accept(it: ResponseModel<Employee?>?) {
        vm.progress.visibility.set(View.GONE)
        val employee = it?.response
        if (it?.status?.responseStatus.equals("Success", true) && employee != null) {
            vm.updateEmployeeDetails(employee)
            vm.employee.value = employee
            EventBus.getDefault().post(EmployeesActivity.UpdateEvents.UPDATE_EMPLOYEE_LIST)
        } else {
            // The fallback string covers a null reply and a failed status that has no error
            // message.
            val message = it?.status?.error?.message ?: vm.context.getString(R.string.something_went_wrong)
            Toast.makeText(vm.context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
