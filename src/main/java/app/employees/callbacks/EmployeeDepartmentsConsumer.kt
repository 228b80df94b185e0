/*
 * Casts the reply to ResponseModel and reads its status. Only when the status is exactly
 * "Success", with matching case, are its departments published to the employee view model. Any
 * other status leaves departments unchanged, and a null list makes the cast throw.
 */
package app.employees.callbacks

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.department.DepartmentResponseModel
import com.velnetia.talbevan.viewmodel.employees.EmployeesVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class EmployeeDepartmentsConsumer(val vm: EmployeesVM) : ResultConsumer<Any?> {
    override fun accept(it: Any?) {
        it as ResponseModel<*>
        if (it.status.responseStatus == "Success") {
            vm.departments.value = (it.response as DepartmentResponseModel?)?.departments as MutableList<Department>
        }
    }
}
