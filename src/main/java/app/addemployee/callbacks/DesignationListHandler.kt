/*
 * On a "Success" ResponseModel, publishes the designation list from its DesignationResponseModel
 * payload to viewModel.designations. The progress indicator is not changed here.
 */
package app.addemployee.callbacks

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.designation.Designation
import com.velnetia.talbevan.model.designation.DesignationResponseModel
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

import java.util.ArrayList

class DesignationListHandler<T>(private val viewModel: AddEmployeeVM) : ResultConsumer<T> {
    override fun accept(t: T) {
        val res = t as ResponseModel<*>

        // Any other status leaves designations untouched. A null payload or null list makes the
        // cast to a non-null ArrayList throw.
        if (res.status.responseStatus == "Success") {
            viewModel.designations.value = (
                (res.response as DesignationResponseModel?)?.designations as ArrayList<Designation>
            )
        }
    }
}
