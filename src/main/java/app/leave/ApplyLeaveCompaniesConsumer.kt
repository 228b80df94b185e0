/*
 * RxJava consumer for a company list response on the leave application screen: it hides the view
 * model's progress indicator, then on a "Success" status publishes the response's company list to
 * the view model, and otherwise shows the server's error message as a short toast.
 */
package app.leave

import android.view.View
import android.widget.Toast
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.company.CompanyResponseModel
import com.velnetia.talbevan.viewmodel.leave.ApplyLeaveVM
import io.reactivex.rxjava3.functions.Consumer

class ApplyLeaveCompaniesConsumer<T>
(
    private val viewModel: ApplyLeaveVM
) : Consumer<Any?> {

    @Throws(Throwable::class)
    override fun accept(it: Any?) {
        // Any input that is not a ResponseModel throws ClassCastException here, before the
        // progress indicator is hidden.
        it as ResponseModel<*>
        viewModel.progress.visibility.set(View.GONE)
        if (it.status.responseStatus.equals("Success")) {
            viewModel.companies.setValue(
                (it.response as CompanyResponseModel?)?.companys as MutableList<Company>
            )
        } else {
            var errorMessage: String? = null
            it.status?.error?.message?.let {
                errorMessage = it
            }
            // A null or empty error message produces no toast.
            if (!errorMessage.isNullOrEmpty())
                Toast.makeText(viewModel.application, errorMessage, Toast.LENGTH_SHORT).show()
        }
    }
}
