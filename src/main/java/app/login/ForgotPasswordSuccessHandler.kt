/*
 * Hides the progress for every response, then either flags isSent or shows a toast.
 */
package app.login

import android.view.View
import android.widget.Toast
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.login.ForgotPasswordResponse
import com.velnetia.talbevan.model.login.LoginResponse
import com.velnetia.talbevan.viewmodel.login.ForgetPasswordFragmentVM
import io.reactivex.rxjava3.functions.Consumer

/**
 * Answer of forgotv1: on success isSent opens the reset-link sheet; otherwise the server's message
 * is shown.
 */
class ForgotPasswordSuccessHandler<T>(val vm: ForgetPasswordFragmentVM) : Consumer<LoginResponse<ForgotPasswordResponse?>?> {
    override fun accept(it: LoginResponse<ForgotPasswordResponse?>?) {
        vm.progress.visibility.set(View.GONE)
        // Comparing with true sends a null response and a null success down the toast branch
        // alike.
        if (it?.success == true) {
            vm.isSent.value = true
        } else {
            // A failed response without a message falls back to the something_went_wrong text.
            val message = it?.message ?: vm.application.getString(R.string.something_went_wrong)
            Toast.makeText(vm.application, message, Toast.LENGTH_SHORT).show()
        }
    }
}
