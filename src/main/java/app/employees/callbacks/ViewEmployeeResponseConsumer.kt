/*
 * Handles the reply for a single employee on ViewEmployeeVM. Progress is hidden before the status
 * check, so it ends on any reply, and success is matched ignoring case. On success the response is
 * cast to Employee, passed to updateEmployeeDetails, posted to employee, and loading is set.
 * Otherwise, and only when the error carries a message, that message is handed to the call in the
 * else branch together with the context and a main-looper Handler.
 */
package app.employees.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.employee.Employee
import com.velnetia.talbevan.viewmodel.employees.ViewEmployeeVM

import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class ViewEmployeeResponseConsumer(val vm: ViewEmployeeVM) : ResultConsumer<Any?> {
    override fun accept(it: Any?) {
        it as ResponseModel<*>

        vm.progress.visibility.set(View.GONE)

        if (it.status.responseStatus.equals("Success", true)) {
            vm.updateEmployeeDetails(it.response as Employee)
            vm.employee.value = it.response as Employee
            vm.loading.value = true
        } else if (it.status.error?.message != null) android.support.v4.media.c.k(it.status.error?.message!!, vm.context, 13, Handler(Looper.getMainLooper()))
    }
}
