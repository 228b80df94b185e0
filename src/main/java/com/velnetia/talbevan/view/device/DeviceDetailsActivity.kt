/*
 * Shows a read-only detail screen for one Device passed in the launching Intent's extras. onCreate
 * binds the layout to DeviceDetailsVM, reads the device, wires the header's back action, then
 * fills each label/value row the view model exposes. Every row gets its label from a string
 * resource and its value from a device field, or the not_available_ resource when that field is
 * missing. The device must be read before the rows are filled; if none arrives, every row keeps
 * whatever the view model already held.
 */
package com.velnetia.talbevan.view.device

import android.app.Application
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import app.databinding.DeviceDetailsBindingBase
import app.di.CaptureUtils
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.device.Device
import common.BaseActivity
import com.velnetia.talbevan.viewmodel.device.DeviceDetailsVM

class DeviceDetailsActivity : BaseActivity() {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    private val viewModel: DeviceDetailsVM by viewModels()
    /**
     * Stays null when the Intent has no extras or no parcel under the key, and then the whole
     * row-filling block is skipped.
     */
    private var device: Device? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<DeviceDetailsBindingBase>(this, R.layout.activity_view_device_detail)
        binding.setVm(viewModel)
        //Get intent values (if any)
        intent?.run {
            extras?.run {
                // The parcel is looked up under the Intent.ACTION_ATTACH_DATA string used as a
                // plain extras key, so the screen that starts this activity has to put the Device
                // under that same key.
                device = this.getParcelable(Intent.ACTION_ATTACH_DATA)
            }
        }

        // The observer is tied to this activity's lifecycle, so it stops receiving values once the
        // activity is destroyed.
        viewModel.getHeaderClicked().observe(this, { value: Boolean ->
            if (value) {
                // Resetting to false before leaving means a value of true redelivered to a new
                // observer, which LiveData does for its latest value, will not trigger a second
                // back navigation.
                viewModel.getHeaderClicked().value = false
                onBackPressed()
            }
        })

        device?.run {
            //Device Id
            viewModel.getDeviceIdRow().apply {
                primary.set(viewModel.getApplication<Application>().resources.getString(R.string.device_id))
                // isNullOrEmpty treats both null and "" as missing, so either one takes the
                // CaptureUtils path with not_available_.
                if (!deviceId.isNullOrEmpty()) secondary.set(deviceId) else CaptureUtils.setStringResource(viewModel.getApplication<Application>(), R.string.not_available_, this.secondary)
            }
            //Device Name
            viewModel.getDeviceNameRow().apply {
                primary.set(viewModel.getApplication<Application>().resources.getString(R.string.device_name))
                if (!deviceName.isNullOrEmpty()) secondary.set(deviceName) else CaptureUtils.setStringResource(viewModel.getApplication<Application>(), R.string.not_available_, this.secondary)
            }
            //Location
            viewModel.getLocationRow().apply {
                primary.set(viewModel.getApplication<Application>().resources.getString(R.string.location))
                // The safe call covers two cases: a null location and a location with a null or
                // empty name both fall back to not_available_.
                if (!location?.locationName.isNullOrEmpty()) secondary.set(location?.locationName) else CaptureUtils.setStringResource(viewModel.getApplication<Application>(), R.string.not_available_, this.secondary)
            }
            //Status
            viewModel.getStatusRow().apply {
                primary.set(viewModel.getApplication<Application>().resources.getString(R.string.status))
                // status is a plain Boolean, so false shows not_available_ rather than a separate
                // inactive text.
                if (status) CaptureUtils.setStringResource(viewModel.getApplication<Application>(), R.string.active, this.secondary) else CaptureUtils.setStringResource(viewModel.getApplication<Application>(), R.string.not_available_, this.secondary)
            }
            //Live Status
            viewModel.getLiveStatusRow().apply {
                primary.set(viewModel.getApplication<Application>().resources.getString(R.string.live_status))
                // Only the exact, case-sensitive value "JOIN" maps to connected; "join", "LEAVE"
                // or anything else shows not_available_.
                if (!deviceLiveStatus.isNullOrEmpty() && deviceLiveStatus == "JOIN") CaptureUtils.setStringResource(viewModel.getApplication<Application>(), R.string.connected, this.secondary) else CaptureUtils.setStringResource(viewModel.getApplication<Application>(), R.string.not_available_, this.secondary)
            }
            //Created On
            viewModel.getCreatedOnRow().apply {
                primary.set(viewModel.getApplication<Application>().resources.getString(R.string.created_on))
                // The timestamp string is shown exactly as stored, with no date parsing or
                // formatting.
                if (!createdOn.isNullOrEmpty()) secondary.set(createdOn) else CaptureUtils.setStringResource(viewModel.getApplication<Application>(), R.string.not_available_, this.secondary)
            }
            //last Updated On
            viewModel.getUpdatedOnRow().apply {
                primary.set(viewModel.getApplication<Application>().resources.getString(R.string.last_updated_on))
                if (!updatedOn.isNullOrEmpty()) secondary.set(updatedOn) else CaptureUtils.setStringResource(viewModel.getApplication<Application>(), R.string.not_available_, this.secondary)
            }
            //last Updated By
            viewModel.getUpdatedByRow().apply {
                primary.set(viewModel.getApplication<Application>().resources.getString(R.string.last_updated_by))
                if (!updatedBy.isNullOrEmpty()) secondary.set(updatedBy) else CaptureUtils.setStringResource(viewModel.getApplication<Application>(), R.string.not_available_, this.secondary)
            }
        }
    }
}
