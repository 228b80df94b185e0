package com.velnetia.talbevan.viewmodel.canteen

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit.rxjava.CalendarViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnCalendarClickListener
import com.velnetia.talbevan.events.MessageEvent
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.canteen.CanteenRequest
import com.velnetia.talbevan.model.canteen.CanteenRequestFilterModel
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import io.reactivex.rxjava3.disposables.CompositeDisposable

/**
 * Calendar clicks only raise showDatePicker; whoever observes it opens the picker.
 */
class CanteenRequestVM @Inject constructor(
    val context: Application,
    val apiService: CAApiService
) : ViewModel(), OnCalendarClickListener {

    @JvmField var layoutProgress = LayoutProgressVM()
    @JvmField var calendarHandler = CalendarViewModel(this)
    var showDatePicker = MutableLiveData<Boolean>(false)
    @JvmField var title = ObservableField<String>("")
    @JvmField var showEmptyView = ObservableBoolean(false)
    var refreshTrigger = MutableLiveData<Boolean>()
    val filterList = CanteenRequestFilterModel.getFilterList()
    var canteenRequests = MutableLiveData<List<CanteenRequest>>()
    /**
     * Same LiveData instance as canteenRequests, so a post through either name reaches observers
     * of both.
     */
    var requests: MutableLiveData<List<CanteenRequest>> = canteenRequests
    var disposables = CompositeDisposable()
    /**
     * The activity's handle on the pending calls; it starts as disposables and is recreated by the
     * activity when it has been set to null.
     */
    var compositeDisposable: CompositeDisposable? = disposables
    val app: Application get() = context
    val progress: LayoutProgressVM get() = layoutProgress
    /**
     * The statuses chosen in the filter sheet, and whether any is chosen.
     */
    val filterType = arrayListOf<CanteenRequestFilterModel>()
    val isFilterSelected = ObservableBoolean(false)
    /**
     * The requests of the last load, before the status filter.
     */
    val requestList = arrayListOf<CanteenRequest>()
    init {
        // The title is read from resources once, at construction.
        title.set(context.getString(R.string.canteen_requests))
    }

    override fun onCalendarClick(v: View) {
        showDatePicker.value = true
    }

    fun onCanteenRequestsLoaded(response: ResponseModel<List<CanteenRequest?>?>?) {
        progress.visibility.set(View.GONE)
        if (response?.status?.responseStatus == "Success") {
            requestList.clear()
            requestList.addAll(response.response?.filterNotNull() ?: emptyList())
            requests.value = requestList.toList()
        } else {
            showMessage(response?.status?.error?.message ?: app.getString(R.string.something_went_wrong))
        }
    }

    /**
     * The server's copy of the request takes the place of the listed one, so the row shows its new
     * status.
     */
    fun onCanteenRequestUpdated(response: ResponseModel<CanteenRequest?>?) {
        progress.visibility.set(View.GONE)
        val updated = response?.response
        if (response?.status?.responseStatus == "Success" && updated != null) {
            val index = requestList.indexOfFirst { it.id == updated.id }
            if (index >= 0) requestList[index] = updated
            requests.value = requestList.toList()
        } else {
            showMessage(response?.status?.error?.message ?: app.getString(R.string.something_went_wrong))
        }
    }

    fun onRequestFailed(throwable: Throwable) {
        progress.visibility.set(View.GONE)
        showMessage(app.getString(R.string.something_went_wrong))
    }

    /**
     * Applies the chosen statuses to the loaded requests (the activity observes refreshTrigger).
     */
    fun updateCanteenRequestList() {
        refreshTrigger.value = true
    }

    /**
     * Asks the list screen to load its date range again.
     */
    fun loadRequestsFromPagingView() {
        EventBus.getDefault().post(MessageEvent.CanteenRequestUpdate.EVENT_UPDATE_CANTEEN_REQUEST)
    }

    private fun showMessage(message: String) {
        // Posted to the main looper so the toast shows whatever thread the caller is on.
        Handler(Looper.getMainLooper()).post { Toast.makeText(app, message, Toast.LENGTH_SHORT).show() }
    }
}
