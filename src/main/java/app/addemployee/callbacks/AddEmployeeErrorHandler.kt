/*
 * Handles a failure from an RxJava stream on the add-employee screen. It hides the progress
 * indicator held by AddEmployeeVM, then passes the localized something_went_wrong text, the app
 * context, 13 and a main-looper Handler to c.k.
 */
package app.addemployee.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View

import com.velnetia.talbevan.R
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class AddEmployeeErrorHandler<T>(private val viewModel: AddEmployeeVM) : ResultConsumer<T> {
    override fun accept(t: T) {
        t as Throwable

        viewModel.progressVM.visibility.set(View.GONE)
        viewModel.appContext.apply {
            android.support.v4.media.c.k(getString(R.string.something_went_wrong), this, 13,
                Handler(Looper.getMainLooper()))
        }
    }
}
