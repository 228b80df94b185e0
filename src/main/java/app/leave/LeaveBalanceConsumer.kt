/*
 * RxJava consumer for a leave balance response: it hides the progress indicator, then on a
 * "Success" status stores the response body as the view model's balance list, and otherwise shows
 * a non-empty server error message as a short toast.
 */
package app.leave

import android.view.View
import android.widget.Toast
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.leave.LeaveBalance
import com.velnetia.talbevan.viewmodel.leave.ApplyLeaveVM
import io.reactivex.rxjava3.functions.Consumer

class LeaveBalanceConsumer<T>
  (
  private val viewModel: ApplyLeaveVM
) : Consumer<Any?> {

@Throws(Throwable::class)
override fun accept(it: Any?) {
  it as ResponseModel<*>
  viewModel.progress.visibility.set(View.GONE)
  if (it.status.responseStatus.equals("Success")) {
    viewModel.balances.setValue(
      it.response as MutableList<LeaveBalance>
    )
  } else {
    var errorMessage: String? = null
    it.status?.error?.message?.let {
      errorMessage = it
    }
    if (!errorMessage.isNullOrEmpty())
      Toast.makeText(viewModel.application, errorMessage, Toast.LENGTH_SHORT).show()
  }
}
}
