/*
 * ViewModel for a leave-requests screen. It loads one page of leave transactions from the API on a
 * background scheduler and publishes a successful result through leaveRequests, with the progress
 * layout shown while the call runs. Header and calendar clicks arrive through the listener
 * interfaces and are turned into LiveData flags that the screen observes. Each new load clears the
 * earlier subscription, so only the latest request can update the list.
 */
package com.velnetia.talbevan.viewmodel.leave

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.util.AppUtils
import retrofit.rxjava.CalendarViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnCalendarClickListener
import com.velnetia.talbevan.callbacks.OnViewClickListener
import com.velnetia.talbevan.model.ListResponseModel
import com.velnetia.talbevan.model.leave.LeaveRequest
import com.velnetia.talbevan.model.user.User
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import header.LeaveRequestViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class LeaveRequestsVM @Inject constructor(
    private val appContext: Application,
    private val apiService: CAApiService
) : ViewModel(), OnViewClickListener, OnCalendarClickListener {

    @JvmField val layoutProgress = LayoutProgressVM()
    @JvmField val header = LeaveRequestViewModel(this).apply {
        title.set(appContext.getString(R.string.leave_requests))
        // Applying leave stays allowed when the user's features are unknown
        iconVisible.set(User.getLoginUser(appContext)?.userFeatures?.applyLeave != false)
    }

    @JvmField val calendarHelper: CalendarViewModel = CalendarViewModel(this)
    @JvmField val isRefreshing = ObservableBoolean(false)

    val primaryHeaderEvent = MutableLiveData(false)
    val calendarEvent = MutableLiveData(false)
    val secondaryHeaderEvent = MutableLiveData(false)

    val leaveRequests = MutableLiveData<ListResponseModel<LeaveRequest>?>()
    /**
     * This is the same LiveData instance as leaveRequests, so observers of either name see every
     * value.
     */
    val leaveRequestsLiveData: MutableLiveData<ListResponseModel<LeaveRequest>?> = leaveRequests

    private var disposables: CompositeDisposable? = CompositeDisposable()

    /**
     * Returns false without starting a call when there is no network. Otherwise it returns true
     * once the request is subscribed, and the result arrives later through leaveRequests.
     */
    fun loadLeaveRequests(
        fromDate: String,
        toDate: String,
        pageIndex: Int = 0
    ): Boolean {

        if (!AppUtils.isNetworkAvailable(appContext)) {
            // Passes the no-internet string, the context and a main-thread Handler to this helper
            // before giving up.
            android.support.v4.media.c.j(
                appContext.getString(R.string.no_internet),
                appContext, 12,
                Handler(Looper.getMainLooper())
            )
            return false
        }
        // Disposing the previous subscription stops an older, slower page from overwriting a newer
        // one. clear() leaves the container usable for the add below.
        disposables?.clear()
        layoutProgress.visibility.set(View.VISIBLE)
        // Asks for the given page with 10 items per page, sorted on createdOn in descending order.
        val observable = apiService.getLeaveTransactions(
            fromDate,
            toDate,
            pageIndex,
            "desc",
            10,
            "createdOn"
        )!!
        val observer = observable
            .subscribeOn(AppUtils.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    layoutProgress.visibility.set(View.GONE)
                    // Any other status only hides the progress layout and keeps the previous list.
                    if (it!!.status.responseStatus == "Success") {
                        leaveRequests.value = it.response as ListResponseModel<LeaveRequest>?
                    }
                },
                {
                    layoutProgress.visibility.set(View.GONE)
                    // Null marks a failed call for observers, unlike a non-success status, which
                    // changes nothing.
                    leaveRequests.value = null
                }
            )
        if (disposables == null) disposables = CompositeDisposable()
        disposables?.add(observer)
        return true
    }

    override fun onHeaderClick(view: View, viewId: Int) {
        when (viewId) {
            // Other view ids are ignored.
            102 -> primaryHeaderEvent.value = true
            103 -> secondaryHeaderEvent.value = true
        }
    }

    override fun onCalendarClick(view: View) {
        calendarEvent.value = true
    }
}
