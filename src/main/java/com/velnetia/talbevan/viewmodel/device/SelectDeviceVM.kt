/*
 * Holds the device picker's list and its progress overlay; devices has no value until a list is
 * posted to it. progress is another name for layoutProgress, not a second overlay.
 */
package com.velnetia.talbevan.viewmodel.device

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import javax.inject.Inject

/**
 * View model of the device picker: the active devices loaded by DeviceListConsumer and the
 * progress shown while they load (the binding reads it as layoutProgress, the code as progress).
 */
class SelectDeviceVM @Inject constructor(val application: Application) : ViewModel() {

    val devices = MutableLiveData<MutableList<Device>>()

    @JvmField
    val layoutProgress = LayoutProgressVM()

    val progress: LayoutProgressVM
        get() = layoutProgress
}
