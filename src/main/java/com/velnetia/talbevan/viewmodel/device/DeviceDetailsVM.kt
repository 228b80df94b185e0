/*
 * Holds the observable state the device details layout binds to, and reports taps on the header's
 * back icon. The eight row view models are plain fields, and each also has a named getter that
 * returns the same object. Code and layout therefore share one instance per row.
 */
package com.velnetia.talbevan.viewmodel.device

import android.app.Application
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import bindings.ResourceBinder
import app.viewmodel.ListItemViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnViewClickListener
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import retrofit.rxjava.CalendarViewModel
import javax.inject.Inject

/**
 * Backs the device details screen: the header and eight label/value rows, in the order the layout
 * shows them (device id, name, location, status, live status, created on, updated on, updated by).
 * DeviceDetailsActivity fills the rows from the device it is given.
 */
class DeviceDetailsVM @Inject constructor(application: Application) : AndroidViewModel(application),
    OnViewClickListener {

    /**
     * State of the progress overlay for this screen.
     */
    @JvmField
    val progressVM = LayoutProgressVM()

    @JvmField
    val headerVM = ListItemViewModel(this)

    @JvmField
    val firstItem = CalendarViewModel()

    @JvmField
    val secondItem = CalendarViewModel()

    @JvmField
    val thirdItem = CalendarViewModel()

    @JvmField
    val fourthItem = CalendarViewModel()

    @JvmField
    val fifthItem = CalendarViewModel()

    @JvmField
    val sixthItem = CalendarViewModel()

    @JvmField
    val seventhItem = CalendarViewModel()

    @JvmField
    val eighthItem = CalendarViewModel()

    /**
     * Stays false until the back icon is tapped; the screen observes it through getHeaderClicked.
     */
    private val headerClicked = MutableLiveData(false)

    init {
        // The header title is set once, from the device_details string resource.
        ResourceBinder.setString(application, R.string.device_details, headerVM.title)
    }

    fun getHeaderClicked(): MutableLiveData<Boolean> = headerClicked

    fun getDeviceIdRow(): CalendarViewModel = firstItem

    fun getDeviceNameRow(): CalendarViewModel = secondItem

    fun getLocationRow(): CalendarViewModel = thirdItem

    fun getStatusRow(): CalendarViewModel = fourthItem

    fun getLiveStatusRow(): CalendarViewModel = fifthItem

    fun getCreatedOnRow(): CalendarViewModel = sixthItem

    fun getUpdatedOnRow(): CalendarViewModel = seventhItem

    fun getUpdatedByRow(): CalendarViewModel = eighthItem

    /**
     * Other header positions are ignored. The flag is set with value, which LiveData allows only
     * on the main thread.
     */
    override fun onHeaderClick(view: View, position: Int) {
        // 102 is the header's back icon.
        if (position == 102) headerClicked.value = true
    }
}
