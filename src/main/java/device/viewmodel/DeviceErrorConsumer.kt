/*
 * Handles a failed device-list request for SelectDeviceVM by hiding its progress indicator, then
 * passing the localized "something went wrong" text, the application and a main-looper Handler to
 * a helper.
 */
package device.viewmodel

import android.os.Handler
import android.os.Looper
import android.view.View
import com.velnetia.talbevan.R
import com.velnetia.talbevan.viewmodel.device.SelectDeviceVM
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer

class DeviceErrorConsumer(private val viewModel: SelectDeviceVM) : ResultConsumer<Any?> {

    override fun accept(v: Any?) {
        val error = v as Throwable
        // The progress indicator is hidden before the helper runs, so it is gone even if the
        // helper call throws.
        viewModel.progress.visibility.set(View.GONE)
        android.support.v4.media.c.k(
            viewModel.application.getString(R.string.something_went_wrong),
            viewModel.application,
            13,
            Handler(Looper.getMainLooper())
        )
    }
}
