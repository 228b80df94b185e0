/*
 * Supplies the dashboard's tiles and progress state, and records the device's IP address. Creating
 * it starts a background coroutine that finds a local address and saves it in PreferenceStore, and
 * it also moves calendar back one day. The counts arrive through onDashboardLoaded or
 * onDashboardError. Both hide the progress layout and then either build the tile list or show a
 * toast, so both must be called on the main thread. Subscriptions added to disposables are
 * disposed when the ViewModel is cleared.
 */
package com.velnetia.talbevan.viewmodel.dashboard

import android.app.Application
import android.view.View
import android.widget.Toast
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.dashboard.DashboardDeatilsCount
import com.velnetia.talbevan.model.dashboard.DashboardTotalEmployeeCount
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import retrofit.rxjava.CalendarViewModel
import com.velnetia.talbevan.callbacks.OnCalendarClickListener
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.view.dashboard.DashBoardModel
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import java.net.InetAddress
import java.net.NetworkInterface
import java.util.Calendar
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.LogFileUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import preferences.PreferenceStore

class DashboardFragmentVM @Inject constructor(
    val application: Application,
    val apiService: CAApiService
) : ViewModel(), OnCalendarClickListener {

    var layoutProgress = LayoutProgressVM()
    var disposables = CompositeDisposable()
    var ipHandler = CalendarViewModel(this)
    /**
     * header returns the same object as ipHandler.
     */
    val header: CalendarViewModel
        get() = ipHandler
    var loading = MutableLiveData<Boolean>(false)
    var dateText = ObservableField<String>("0")
    var dashboardItems = MutableLiveData<List<DashBoardModel>>()
    var selectedYear = 0
    var selectedMonth = 0
    var selectedDay = 0
    var selectedHour = 0
    var calendar: Calendar = Calendar.getInstance()

    init {

        // Resolves an IPv4 address (falling back to the first non-loopback local one) and stores it
        viewModelScope.launch(Dispatchers.IO) {
            var ip: String = ""
            try {
                // Connecting a UDP socket sends no packet; it only makes the system choose an
                // outgoing route, so localAddress is the address of the interface that would reach
                // the host. The host is the talbevan.server property parsed as a URI, or a fixed
                // public name when that property is absent. This path does not check for IPv4, and
                // a null localAddress gives an empty string without trying the fallback.
                ip = java.net.DatagramSocket().use { socket ->
                    socket.connect(InetAddress.getByName(System.getProperty("talbevan.server")?.let { java.net.URI(it).host } ?: "www.google.com"), 80)
                    socket.localAddress?.getHostAddress()
                } ?: ""
            } catch (e: Exception) {
                try {
                    val en = NetworkInterface.getNetworkInterfaces()
                    searchInterface@ for (intf in Collections.list(en)) {
                        val enumIpAddr = intf.getInetAddresses()
                        for (inetAddress in Collections.list(enumIpAddr)) {
                            if (!inetAddress.isLoopbackAddress()) {
                                val sAddr = inetAddress.getHostAddress()
                                val isIPv4 = sAddr.indexOf(':') < 0
                                if (isIPv4) {
                                    ip = sAddr
                                    break@searchInterface
                                }
                            }
                        }
                    }
                } catch (e2: Exception) {
                }
            }
            // The address is logged, and is empty when both paths failed.
            LogFileUtils.logError("IPAddress $ip")
            // Double-checked creation keeps two threads from each building a PreferenceStore; the
            // elvis on the write below still covers an instance that is null at that point.
            if (PreferenceStore.instance == null) {
                synchronized(PreferenceStore::class.java) {
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(application)
                    }
                }
            }
            (PreferenceStore.instance ?: PreferenceStore(application)).putString("key_ip_address", ip)
        }
        // Moves calendar to the same time yesterday, rolling the month and year as needed, so 1
        // March becomes 28 or 29 February. This runs at once, without waiting for the coroutine.
        calendar.add(Calendar.DATE, -1)
    }

    override fun onCalendarClick(v: View) {
        loading.value = true
    }

    /**
     * viewModelScope cancels the address coroutine on its own; only disposables need disposing
     * here.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * Both counts arrived: the tiles show the account details, and the employees not checked in
     * are the day's employees less those checked in. A failed status toasts its message.
     */
    fun onDashboardLoaded(result: Pair<ResponseModel<DashboardTotalEmployeeCount?>?, ResponseModel<DashboardDeatilsCount?>?>) {
        layoutProgress.visibility.set(View.GONE)
        val totalEmployees = result.first
        val accountDetails = result.second
        // Both responses must report Success. A missing account-details body falls back to a
        // default DashboardDeatilsCount.
        if (totalEmployees?.status?.responseStatus == "Success" && accountDetails?.status?.responseStatus == "Success") {
            val counts = accountDetails.response ?: DashboardDeatilsCount()
            // For example, 50 employees and 32 check-ins give 18; a missing total counts as 0.
            counts.notCheckedIn = (totalEmployees.response?.employeeCount ?: 0) - counts.checkInCount
            dashboardItems.value = DashBoardModel.buildItems(application, counts)
        } else {
            // The account-details error message takes precedence over the total-count one; a null
            // or empty message falls back to the generic string.
            val message = accountDetails?.status?.error?.message ?: totalEmployees?.status?.error?.message
            Toast.makeText(
                application,
                if (message.isNullOrEmpty()) application.getString(R.string.something_went_wrong) else message,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    fun onDashboardError(error: Throwable) {
        // The trace is only printed, and the tiles keep their last value.
        error.printStackTrace()
        layoutProgress.visibility.set(View.GONE)
        Toast.makeText(application, application.getString(R.string.something_went_wrong), Toast.LENGTH_SHORT).show()
    }
}
