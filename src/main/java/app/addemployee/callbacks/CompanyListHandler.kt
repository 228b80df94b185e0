/*
 * Takes a ResponseModel from an RxJava stream and hides the progress indicator. On a "Success"
 * status it publishes the company list from the CompanyResponseModel payload to
 * viewModel.companies.
 */
package app.addemployee.callbacks

import android.view.View

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.company.CompanyResponseModel
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

import java.util.ArrayList

class CompanyListHandler<T>(private val viewModel: AddEmployeeVM) : ResultConsumer<T> {
    override fun accept(t: T) {
        val res = t as ResponseModel<*>

        viewModel.progressVM.visibility.set(View.GONE)

        // The match is exact and case-sensitive, and any other status leaves companies unchanged.
        // A null payload or list makes the non-null ArrayList cast throw.
        if (res.status.responseStatus == "Success") {
            viewModel.companies.value = (
                (res.response as CompanyResponseModel?)?.companys as ArrayList<Company>
            )
        }
    }
}
