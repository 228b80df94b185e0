/*
 * On a "Success" ResponseModel, publishes its response directly to viewModel.shiftPlans. Here the
 * response is the shift plan list itself, not a wrapper model.
 */
package app.addemployee.callbacks

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.shiftplan.ShiftPlan
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

import java.util.ArrayList

class ShiftPlanListHandler<T>(private val viewModel: AddEmployeeVM) : ResultConsumer<T> {
    override fun accept(t: T) {
        val res = t as ResponseModel<*>

        // A null response makes the ArrayList cast throw. Other statuses leave shiftPlans
        // unchanged.
        if (res.status.responseStatus == "Success") {
            res.response as List<*>?
            viewModel.shiftPlans.value = (
                res.response as ArrayList<ShiftPlan>
            )
        }
    }
}
