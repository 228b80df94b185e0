/*
 * Handles a failed employee refresh. It casts the result to Throwable, hides the progress view and
 * resets employeeResponse to null, without reading the error.
 */
package app.employees.callbacks

import android.view.View
import com.velnetia.talbevan.viewmodel.employees.EmployeesVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class EmployeesRefreshErrorHandler(val vm: EmployeesVM) : ResultConsumer<Any?> {
    override fun accept(it: Any?) {
        it as Throwable
        vm.progress.visibility.set(View.GONE)
        vm.employeeResponse.value = null
    }
}
