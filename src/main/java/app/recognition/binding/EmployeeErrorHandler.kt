/*
 * Rx consumer that casts its input to Throwable and hides the view model's progress indicator.
 */
package app.recognition.binding

import android.view.View
import com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class EmployeeErrorHandler<T>(@JvmField val viewModel: ViewRecognitionEmployeeVM):ResultConsumer<T>{
    override fun accept(t: T) {
        // Throws ClassCastException for non-Throwable input.
        val error=t as Throwable
        viewModel.progress.visibility.set(View.GONE)
    }
}
