/*
 * Casts a server reply to ResponseModel and checks its status. Only when the status equals
 * "Success" exactly, case included, is the company list published to the employee view model's
 * companies. Any other status changes nothing, and a null list makes the cast throw.
 */
package app.employees.callbacks

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.company.CompanyResponseModel
import com.velnetia.talbevan.viewmodel.employees.EmployeesVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class EmployeeCompaniesConsumer(val vm: EmployeesVM) : ResultConsumer<Any?> {
    override fun accept(it: Any?) {
        it as ResponseModel<*>
        if (it.status.responseStatus == "Success") {
            vm.companies.value = (it.response as CompanyResponseModel?)?.companys as MutableList<Company>
        }
    }
}
