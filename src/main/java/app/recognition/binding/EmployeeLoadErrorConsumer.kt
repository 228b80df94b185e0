/*
 * Rx error handler for employee page loads: the value is cast to Throwable, then only the progress
 * indicator is hidden.
 */
package app.recognition.binding

import android.view.View
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionEmployeeFragmentVM
import io.reactivex.rxjava3.functions.Consumer

class EmployeeLoadErrorConsumer(val viewModel: RecognitionEmployeeFragmentVM) :
    Consumer<Any?> {

    override fun accept(t: Any?) {
        t as Throwable
        viewModel.progress.visibility.set(View.GONE)
    }
}
