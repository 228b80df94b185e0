/*
 * Rx error handler for canteen page loads: it casts the value to Throwable and hides the progress
 * indicator, nothing more.
 */
package app.recognition.binding

import android.view.View
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionCanteenFragmentVM
import io.reactivex.rxjava3.functions.Consumer

class CanteenLoadErrorConsumer(val viewModel: RecognitionCanteenFragmentVM) :
    Consumer<Any?> {

    override fun accept(t: Any?) {
        t as Throwable
        viewModel.progress.visibility.set(View.GONE)
    }
}
