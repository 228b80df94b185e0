package app.employees.callbacks

import androidx.activity.n_2
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.company.CompanyResponseModel
import com.velnetia.talbevan.viewmodel.employees.EmployeesVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

/**
 * Cast fails for anything other than a ResponseModel.
 */
class EmployeeCompaniesConsumer<T>(val vm: EmployeesVM) : ResultConsumer {
    override fun accept(it: Any?) {
        it as ResponseModel
        // Only passes companies on when n_2.n(it, "it", "Success") holds. A non-null list is
        // required for the cast.
        if (n_2.n(it, "it", "Success")) {
            vm.companies.j((it.response as CompanyResponseModel?)?.companys as MutableList<Company>)
        }
    }
}
