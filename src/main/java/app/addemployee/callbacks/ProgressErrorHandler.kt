/*
 * Consumes a Throwable from an RxJava stream and only hides the AddEmployeeVM progress indicator;
 * no message is passed on.
 */
package app.addemployee.callbacks

import android.view.View

import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

import logging.LogFileUtils

class ProgressErrorHandler<T>(private val viewModel: AddEmployeeVM) : ResultConsumer<T> {
    override fun accept(t: T) {
        // A non-Throwable value throws ClassCastException here, before progress is hidden.
        t as Throwable

        val instance: LogFileUtils = LogFileUtils

        viewModel.progressVM.visibility.set(View.GONE)
    }
}
