/*
 * RxJava error consumer that only hides the apply-leave view model's progress indicator; the
 * throwable is cast and otherwise unused.
 */
package app.leave

import android.view.View
import com.velnetia.talbevan.viewmodel.leave.ApplyLeaveVM
import io.reactivex.rxjava3.functions.Consumer

class ApplyLeaveErrorConsumer<T> (
  private val viewModel: ApplyLeaveVM
) : Consumer<Any?>{
  @Throws(Throwable::class)
  override fun accept(it: Any?) {
    it as Throwable
    viewModel.progress.visibility.set(View.GONE)
  }

}
