/*
 * Casts a server reply to ResponseModel and checks its status. Only on an exact "Success" status
 * is its device list published to the employee view model's devices. Any other status changes
 * nothing, and a null list makes the cast throw.
 */
package app.employees.callbacks

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.model.device.DeviceResponseModel
import com.velnetia.talbevan.viewmodel.employees.EmployeesVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class EmployeeDevicesConsumer(val vm: EmployeesVM) : ResultConsumer<Any?> {
    override fun accept(it: Any?) {
        it as ResponseModel<*>
        if (it.status.responseStatus == "Success") {
            vm.devices.value = (it.response as DeviceResponseModel?)?.devices as MutableList<Device>
        }
    }
}
