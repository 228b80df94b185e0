/*
 * Parses a raw JSON string result and reports the outcome through viewModel.progress: 1 when the
 * status object holds an error, 2 otherwise. The progress indicator is hidden first, so it is
 * hidden even for an empty string, which leaves progress unchanged.
 */
package app.addemployee.callbacks

import android.os.Handler
import android.os.Looper
import android.view.View

import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

import org.json.JSONException
import org.json.JSONObject

class AddEmployeeJsonResultHandler<T>(private val viewModel: AddEmployeeVM) : ResultConsumer<T> {
    @Throws(JSONException::class)
    override fun accept(t: T) {
        val res = t as String

        viewModel.progressVM.visibility.set(View.GONE)

        if (res.isNotEmpty()) {
            val respObj = JSONObject(res)
            val statusObj = respObj.getJSONObject("status")

            // For example, {"status":{}} sets progress to 2. A missing status object, or an error
            // without a message, makes the JSON getters throw JSONException.
            if (statusObj.has("error")) {
                val errorObj = statusObj.getJSONObject("error")
                viewModel.appContext.apply {
                    android.support.v4.media.c.k(errorObj.getString("message"), this, 13,
                        Handler(Looper.getMainLooper()))
                }
                viewModel.progress.value = 1

            } else {
                viewModel.progress.value = 2
            }
        }
    }
}
