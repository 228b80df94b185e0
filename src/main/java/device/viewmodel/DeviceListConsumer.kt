/*
 * Handles a successful device-list response for SelectDeviceVM by hiding its progress indicator
 * and, only when the status is "Success", publishing the response's device list to
 * viewModel.devices.
 */
package device.viewmodel

import android.view.View
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.model.device.DeviceResponseModel
import com.velnetia.talbevan.viewmodel.device.SelectDeviceVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class DeviceListConsumer(private val viewModel: SelectDeviceVM) :
    ResultConsumer<Any?> {

    override fun accept(v: Any?) {

        val response: ResponseModel<*> = v as ResponseModel<*>

        viewModel.progress.visibility.set(View.GONE)

        // The comparison is exact and case-sensitive; any other status leaves the current list
        // unchanged.
        if (response.status.responseStatus == "Success") {
            viewModel.devices.value = (
                (response.response as DeviceResponseModel?)?.devices as ArrayList<Device>
            )
        }
    }
}
