/*
 * Handles a reply for an employee page. On an exact "Success" status it writes the list into
 * filteredEmployees instead of employees, and the full ListResponseModel into employeeResponse.
 * The progress view is hidden on every reply, whatever the status.
 */
package app.employees.callbacks

import android.view.View
import com.velnetia.talbevan.model.ListResponseModel
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.employee.Employee
import com.velnetia.talbevan.viewmodel.employees.EmployeesVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class EmployeesPageConsumer(val vm: EmployeesVM) : ResultConsumer<Any?> {

    override fun accept(it: Any?) {
        it as ResponseModel<*>
        if (it.status.responseStatus == "Success") {
            vm.filteredEmployees.value = (it.response as ListResponseModel<*>?)?.list as MutableList<Employee>
            vm.employeeResponse.value = it.response as ListResponseModel<*>?
        }
        vm.progress.visibility.set(View.GONE)
    }
}
