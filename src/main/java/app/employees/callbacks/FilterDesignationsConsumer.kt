/*
 * Casts the reply to ResponseModel and checks its status. When the status is exactly "Success",
 * with matching case, its designations are published to the filter view model. Any other status
 * keeps the old value, and a null response or list makes the cast throw.
 */
package app.employees.callbacks

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.designation.Designation
import com.velnetia.talbevan.model.designation.DesignationResponseModel
import com.velnetia.talbevan.viewmodel.employees.EmployeeFilterFragmentVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class FilterDesignationsConsumer(val vm: EmployeeFilterFragmentVM) : ResultConsumer<Any?> {
    override fun accept(it: Any?) {
        it as ResponseModel<*>
        if (it.status.responseStatus == "Success") {
            vm.designations.value = (it.response as DesignationResponseModel?)?.designations as MutableList<Designation>
        }
    }
}
