/*
 * On a "Success" ResponseModel, publishes the location list from its LocationResponseModel payload
 * to viewModel.locations. The progress indicator is not touched.
 */
package app.addemployee.callbacks

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.location.Location
import com.velnetia.talbevan.model.location.LocationResponseModel
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

import java.util.ArrayList

class LocationListHandler<T>(private val viewModel: AddEmployeeVM) : ResultConsumer<T> {
    override fun accept(t: T) {
        val res = t as ResponseModel<*>

        // Other statuses are ignored, and a null payload or list makes the non-null ArrayList cast
        // throw.
        if (res.status.responseStatus == "Success") {
            viewModel.locations.value = (
                (res.response as LocationResponseModel?)?.locations as ArrayList<Location>
            )
        }
    }
}
