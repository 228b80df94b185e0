/*
 * Handles the result of updating an employee and always hides the progress indicator first. On
 * "Success" it passes a fixed confirmation text to c.k and sets resetEvent to true.
 */
package app.addemployee.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View

import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class EmployeeUpdatedHandler<T>(private val viewModel: AddEmployeeVM) : ResultConsumer<T> {
    override fun accept(t: T) {
        val res = t as ResponseModel<*>

        viewModel.progressVM.visibility.set(View.GONE)

        if (res.status.responseStatus == "Success") {
            viewModel.appContext.apply {
                android.support.v4.media.c.k("Employee Updated successfully", this, 13,
                    Handler(Looper.getMainLooper()))
            }
            viewModel.resetEvent.value = true
        } else {
            // On any other status, the server's error message goes to c.k instead. If the error or
            // its message is null, nothing is passed and resetEvent stays unchanged.
            res.status.error?.message?.let { viewModel.appContext.apply {
                android.support.v4.media.c.k(
                    it, this, 13, Handler(Looper.getMainLooper()))
            } }
        }
    }
}
