/*
 * Shows the devices from DeviceListVM in a RecyclerView with pull-to-refresh. onCreate binds the
 * layout, starts a load and attaches observers. The devices observer replaces the injected
 * adapter's items with each new list and redraws. A refresh gesture re-runs the same load, so its
 * result arrives through that same observer.
 */
package com.velnetia.talbevan.view.device

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.DeviceListBinding
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.device.Device
import common.BaseListActivity
import common.DeviceAdapter
import com.velnetia.talbevan.viewmodel.device.DeviceListVM
import javax.inject.Inject

class DeviceListActivity : BaseListActivity(), SwipeRefreshLayout.OnRefreshListener {

    companion object{
        const val DEFAULT_VALUE = 0
    }

    private val viewModel by viewModels<DeviceListVM>()
    private lateinit var mBinding: DeviceListBinding

    /**
     * lateinit, so the injected adapter has to be in place before onCreate uses it below, or the
     * access throws.
     */
    @Inject lateinit var mDeviceAdapter: DeviceAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_device_list)
        mBinding.setViewModel(viewModel)
        // The load starts before the observers are attached; LiveData hands its latest value to an
        // observer once it becomes active, so an early result is not lost.
        viewModel.loadDevices()

        //Header Events
        viewModel.getHeaderClicked().observe(this, { value: Boolean ->
            if (value) {
                viewModel.getHeaderClicked().value = false
                onBackPressed()
            }
        })

        //Load Devices
        viewModel.getDevices().observe(this, { data: List<Device>? ->
            viewModel.getLoading().set(data == null || data.isEmpty())
            // Items are replaced wholesale. A null list leaves the adapter empty, and the loading
            // flag set just above stays true for both null and an empty list.
            mDeviceAdapter.getItems().clear()
            if (data != null) mDeviceAdapter.getItems().addAll(data)
            // A full redraw is used because every item may have changed.
            mDeviceAdapter.notifyDataSetChanged()
        })
        mBinding.deviceList.itemAnimator = DefaultItemAnimator()
        // Tells RecyclerView that adapter changes do not resize the list view itself, which saves
        // layout passes.
        mBinding.deviceList.setHasFixedSize(true)
        mBinding.deviceList.adapter = mDeviceAdapter
        mBinding.swipeRefresh.setOnRefreshListener(this)
    }

    override fun onRefresh(){
        // Posted to the main looper, so the flag is set after this callback returns; the pull
        // spinner is stopped there too (the list shows its own progress).
        Handler(Looper.getMainLooper()).post { viewModel.getLoading().set(true); mBinding.swipeRefresh.isRefreshing = false }
        // Starts the reload right away; the posted block runs only after onRefresh returns.
        viewModel.loadDevices()
    }
}
