/*
 * Loads the device list each time loadDevices is called and exposes it as LiveData, together with
 * the header title, the progress overlay and an emptiness flag for the layout. The request runs on
 * AppUtils.getScheduler and its result is handled on the main thread. The subscription is kept in
 * a CompositeDisposable that onCleared clears.
 */
package com.velnetia.talbevan.viewmodel.device

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.support.v4.media.c
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.util.AppUtils
import app.viewmodel.ListItemViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnViewClickListener
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * Backs the device list: the header, the progress overlay, the devices of GET devices and the flag
 * that hides the list (while loading or when there is no device).
 */
class DeviceListVM @Inject constructor(application: Application) : AndroidViewModel(application),
    OnViewClickListener {

    @JvmField
    val progressVM = LayoutProgressVM()

    @JvmField
    val headerVM = ListItemViewModel(this)

    /** True while loading or when the list is empty; the list is hidden and the empty text shown. */
    @JvmField
    val isEmpty = ObservableBoolean(false)

    private val headerClicked = MutableLiveData(false)
    private val devices = MutableLiveData<List<Device>>()
    private val disposables = CompositeDisposable()

    init {
        headerVM.title.set(application.getString(R.string.devices))
    }

    fun getHeaderClicked(): MutableLiveData<Boolean> = headerClicked

    fun getDevices(): MutableLiveData<List<Device>> = devices

    /**
     * Returns isEmpty itself, so loading and empty share one flag.
     */
    fun getLoading(): ObservableBoolean = isEmpty

    fun loadDevices() {
        val context = getApplication<Application>()
        // When offline, the no_internet message goes to c.k and nothing else changes: no progress
        // is shown and the list keeps its old state.
        if (!AppUtils.isNetworkAvailable(context)) {
            c.k(context.getString(R.string.no_internet), context, 13, Handler(Looper.getMainLooper()))
            return
        }
        progressVM.visibility.set(View.VISIBLE)
        // Hides the list for the whole load, even if devices were loaded before.
        isEmpty.set(true)
        val disposable = CAApiService.ServiceProvider.getInstance(context).getDevicesLists()!!
            .subscribeOn(AppUtils.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                progressVM.visibility.set(View.GONE)
                // Only the literal status Success counts. Any other answer keeps the earlier
                // devices and passes the server's message, or the generic one, to c.k.
                if (it?.status?.responseStatus == "Success") {
                    devices.value = it.response?.devices
                } else {
                    c.k(it?.status?.error?.message ?: context.getString(R.string.something_went_wrong), context, 13, Handler(Looper.getMainLooper()))
                }
                // Recomputed after either branch, so null or empty devices keep the list hidden.
                isEmpty.set(devices.value.isNullOrEmpty())
            }, {
                // Network or parse errors keep the earlier devices, hide the progress and report
                // the generic message.
                progressVM.visibility.set(View.GONE)
                isEmpty.set(devices.value.isNullOrEmpty())
                c.k(context.getString(R.string.something_went_wrong), context, 13, Handler(Looper.getMainLooper()))
            })
        disposables.add(disposable)
    }

    override fun onHeaderClick(view: View, position: Int) {
        // 102 is the header's back icon.
        if (position == 102) headerClicked.value = true
    }

    override fun onCleared() {
        // Disposes pending requests, so no callback touches this view model after it is cleared.
        disposables.clear()
    }
}
