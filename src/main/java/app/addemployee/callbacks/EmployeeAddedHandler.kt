/*
 * Handles the result of adding an employee. It always hides the progress indicator; on a "Success"
 * status it also passes the employee_added_successfully string to c.k and sets resetEvent to true.
 */
package app.addemployee.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View

import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class EmployeeAddedHandler<T>(private val viewModel: AddEmployeeVM) : ResultConsumer<T> {
    override fun accept(t: T) {
        val res = t as ResponseModel<*>

        viewModel.progressVM.visibility.set(View.GONE)

        if (res.status.responseStatus == "Success") {
            viewModel.appContext.apply {
                android.support.v4.media.c.k(getString(R.string.employee_added_successfully), this, 13,
                    Handler(Looper.getMainLooper()))
            }

            // Any other status only hides progress, so nothing goes to c.k and resetEvent keeps
            // its previous value.
            viewModel.resetEvent.value = true
        }

    }
}
