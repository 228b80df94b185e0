/*
 * Backs the screen that shows one canteen request and changes its status. The selected request
 * lives in a single LiveData that can be reached as both selectedRequest and requestResult.
 * updateStatus reads the request id from it and sends the new status to the server through the API
 * service. On success it writes the server's copy back into that same LiveData, paired with true.
 * The progress layout is shown before the call and hidden in both the success and the error
 * callbacks, and most failures end in a toast posted to the main looper.
 */
package com.velnetia.talbevan.viewmodel.canteen

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit.rxjava.CalendarViewModel
import com.google.gson.JsonObject
import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnViewClickListener
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.canteen.CanteenRequest
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject
import app.viewmodel.ListItemViewModel
import app.util.AppUtils
import xa.a_2

class ViewCanteenRequestDetailVM @Inject constructor(
    val application: Application,
    val apiService: CAApiService
) : ViewModel(), OnViewClickListener {

    @JvmField var layoutProgress = LayoutProgressVM()
    @JvmField val toolbarVM = ListItemViewModel(this)
    var showDialog = MutableLiveData<Boolean>(false)
    var requestResult = MutableLiveData<Pair<CanteenRequest?, Boolean?>?>()
    /**
     * selectedRequest is the same LiveData object as requestResult, not a copy, so a successful
     * update overwrites the selected request in place.
     */
    var selectedRequest: MutableLiveData<Pair<CanteenRequest?, Boolean?>?> = requestResult
    @JvmField val canEdit = ObservableBoolean(true)
    @JvmField val approveHandler = CalendarViewModel()
    @JvmField val rejectHandler = CalendarViewModel()
    @JvmField val cancelHandler = CalendarViewModel()
    init {
        toolbarVM.title.set(application.getString(R.string.canteen_request))
    }

    override fun onHeaderClick(view: View, headerId: Int) {
        // Only header id 102 asks for the dialog; clicks on any other header are ignored.
        if (headerId == 102) {
            showDialog.value = true
        }
    }

    fun updateStatus(actionType: String) {
        // Without a network the call is never made and only a long toast appears; the progress
        // layout stays hidden.
        if (!AppUtils.isNetworkAvailable(application)) {
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    application,
                    application.getString(R.string.no_internet),
                    Toast.LENGTH_LONG
                )
                    .show()
            }
            return
        }
        // With no selected request the id falls back to -1 and the call still goes out.
        val requestId = selectedRequest.value?.first?.id ?: -1L
        val request = JsonObject()
        // actionType must hold a decimal integer, for example "2" becomes status 2; any other text
        // makes toInt throw before the progress layout is shown.
        request.addProperty("status", actionType.toInt())
        layoutProgress.visibility.set(View.VISIBLE)
        val observable: Observable<ResponseModel<CanteenRequest?>?> =
            apiService.updateCanteenRequests(requestId, request)!!

        // The call runs on the scheduler from AppUtils and the callbacks run on the main thread,
        // which setting requestResult.value requires.
        val disposable = observable.subscribeOn(AppUtils.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { result: ResponseModel<CanteenRequest?>? ->
                    layoutProgress.visibility.set(View.GONE)

                    try {
                        // A null result throws at result!! and, like any other exception in this
                        // block, falls into the catch that shows the generic toast.
                        if (result!!.status.responseStatus == "Success") {
                            requestResult.value =
                                Pair(
                                    result.response,
                                    true
                                )
                            ;
                        } else {
                            // A failed status shows the server's message only when both the error
                            // and its message are present; otherwise nothing is shown.
                            val error = result.status.error
                            if (error != null) {
                                val message = error.message
                                if (message != null)
                                    Handler(Looper.getMainLooper())
                                        .post {
                                            Toast.makeText(
                                                application,
                                                message,
                                                Toast.LENGTH_LONG
                                            ).show()
                                        }
                            }
                        }
                    } catch (e: Exception) {
                        Handler(Looper.getMainLooper())
                            .post {
                                Toast.makeText(
                                    application,
                                    application.getString(R.string.something_went_wrong),
                                    Toast.LENGTH_LONG
                                ).show()
                            }
                    }
                },
                { throwable: Throwable ->
                    layoutProgress.visibility.set(View.GONE)
                    Handler(Looper.getMainLooper())
                        .post {
                            Toast.makeText(
                                application,
                                application.resources.getString(R.string.something_went_wrong),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                }
            )
        a_2<Any>().a(disposable)
    }
}
