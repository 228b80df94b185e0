/*
 * On a "Success" ResponseModel, publishes the department list from its DepartmentResponseModel
 * payload to viewModel.departments. Unlike the company handler, it leaves the progress indicator
 * as it is.
 */
package app.addemployee.callbacks

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.department.DepartmentResponseModel
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

import java.util.ArrayList

class DepartmentListHandler<T>(private val viewModel: AddEmployeeVM) : ResultConsumer<T> {
    override fun accept(t: T) {
        val res = t as ResponseModel<*>

        // Other statuses are ignored, and a null payload or list makes the non-null ArrayList cast
        // throw.
        if (res.status.responseStatus == "Success") {
            viewModel.departments.value = (
                (res.response as DepartmentResponseModel?)?.departments as ArrayList<Department>
            )
        }
    }
}
