package com.velnetia.talbevan.viewmodel.dashboard

import android.app.Application
import android.view.View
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
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2
import preferences.PreferenceStore

class DashboardFragmentVM @Inject constructor(
    val application: Application,
    val apiService: CAApiService
) : ViewModel(), OnCalendarClickListener {

    var layoutProgress = LayoutProgressVM()
    var disposables = a_2()
    var ipHandler = CalendarViewModel(this)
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
            // Stays empty if both lookups fail, and the empty value is still stored.
            var ip: String = ""
            try {
                // A DNS lookup blocks, which is why this runs on Dispatchers.IO. On the main
                // thread Android would throw.
                ip = InetAddress.getByName("www.google.com").getHostAddress() ?: ""
            } catch (e: Exception) {
                try {
                    val en = NetworkInterface.getNetworkInterfaces()
                    searchInterface@ for (intf in Collections.list(en)) {
                        val enumIpAddr = intf.getInetAddresses()
                        for (inetAddress in Collections.list(enumIpAddr)) {
                            if (!inetAddress.isLoopbackAddress()) {
                                val sAddr = inetAddress.getHostAddress()
                                // IPv6 text forms contain ':', so only addresses without one are
                                // taken.
                                val isIPv4 = sAddr.indexOf(':') < 0
                                if (isIPv4) {
                                    ip = sAddr
                                    // Leave both loops at the first IPv4 address found.
                                    break@searchInterface
                                }
                            }
                        }
                    }
                } catch (e2: Exception) {
                }
            }
            LogFileUtils.logError("IPAddress $ip")
            // Double-checked, so only one PreferenceStore is created when several threads reach
            // this at once.
            if (PreferenceStore.instance == null) {
                synchronized(PreferenceStore::class.java) {
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(application)
                    }
                }
            }
            (PreferenceStore.instance ?: PreferenceStore(application)).putString("key_ip_address", ip)
        }
        // Runs at once while the lookup above continues in the background, so calendar starts at
        // yesterday.
        calendar.add(Calendar.DATE, -1)
    }

    override fun onCalendarClick(v: View) {
        loading.j(true)
    }

    /**
     * Called once, when the owning screen is gone for good.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
