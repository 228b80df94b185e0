/*
 * Handles a failed employee status update: it prints the stack trace, hides the progress view and
 * sets the view model's failure flag to true.
 */
package app.employees.callbacks

import android.view.View
import com.velnetia.talbevan.viewmodel.employees.ViewEmployeeVM
import io.reactivex.rxjava3.functions.Consumer

/**
 * Error side of the activate/deactivate request: hides the spinner and reports the failure.
 */
class UpdateStatusErrorConsumer(val vm: ViewEmployeeVM) : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        it.printStackTrace()
        vm.progress.visibility.set(View.GONE)
        vm.failure.value = true
    }
}
