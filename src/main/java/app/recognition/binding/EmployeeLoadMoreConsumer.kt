/*
 * Rx success handler for a later page of employee recognitions. The emitted value is read as a
 * ResponseModel whose inner ListResponseModel holds the list and lastEvaluatedKey, and both are
 * written to RecognitionEmployeeFragmentVM.
 */
package app.recognition.binding

import android.view.View
import com.velnetia.talbevan.model.ListResponseModel
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.recognition.RecognitionEmployee
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionEmployeeFragmentVM
import io.reactivex.rxjava3.functions.Consumer

class EmployeeLoadMoreConsumer(val viewModel: RecognitionEmployeeFragmentVM) : Consumer<Any?> {

    override fun accept(t: Any?) {
        // The list and the paging key change only when the response reports Success; progress is
        // hidden either way.
        val response = t as ResponseModel<*>?
        if (response!!.status.responseStatus == "Success"){
            // Unlike the canteen load-more handler, this one writes recognitions; the employee
            // refresh handler writes recognitionsCopy. The new list replaces the held value.
            viewModel.recognitions
                .setValue((response?.response as ListResponseModel<*>?)?.list as MutableList<RecognitionEmployee>)
            viewModel.lastEvaluatedKey = (response?.response as ListResponseModel<*>?)?.lastEvaluatedKey
        }
        viewModel.progress.visibility.set(View.GONE)
    }
}
