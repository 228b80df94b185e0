/*
 * Ignores the throwable itself. Whatever the failure, it clears the progress indicator and shows
 * the same something_went_wrong toast, using the application held by the view model.
 */
package app.login

import android.view.View
import android.widget.Toast
import com.velnetia.talbevan.R
import com.velnetia.talbevan.viewmodel.login.ForgetPasswordFragmentVM
import io.reactivex.rxjava3.functions.Consumer

class ForgotPasswordErrorHandler<T>(val vm: ForgetPasswordFragmentVM) : Consumer<Throwable> {
    /**
     * A failed forgotv1 call hides the progress and shows the generic error.
     */
    override fun accept(it: Throwable) {
        vm.progress.visibility.set(View.GONE)
        Toast.makeText(vm.application, vm.application.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }
}
