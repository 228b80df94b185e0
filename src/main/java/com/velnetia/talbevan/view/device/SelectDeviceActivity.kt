/*
 * Lets the user choose devices from a list fetched through the API, pre-ticking devices the caller
 * passed under the "Devices" extra and returning the ticked ones under the same key on back.
 * onCreate observes the view model's device list, marks preselected entries by id, gives the list
 * to the adapter and recomputes the select-all checkbox. The fetch is an Rx subscription whose
 * consumers receive the view model. The select-all checkbox keeps an integer state: 1 for all, 0
 * for none, -1 for some.
 */
package com.velnetia.talbevan.view.device

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.device.SelectDeviceVM
import com.miguelcatalan.materialsearchview.MaterialSearchView
import device.viewmodel.DeviceErrorConsumer
import device.viewmodel.DeviceListConsumer
import app.databinding.SelectDeviceBaseBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import views.BaseActivity
import views.DeviceAdapter
import views.DeviceQueryTextListener
import views.DeviceSearchViewListener

class SelectDeviceActivity : BaseActivity() {

    lateinit var binding: SelectDeviceBaseBinding
    var searchView: MaterialSearchView? = null
    val deviceAdapter by lazy { DeviceAdapter(this) }
    /**
     * Stays null when the launching intent has no "Devices" extra; otherwise its ids are matched
     * against each fetched list.
     */
    var preselectedDevices: ArrayList<Device>? = null
    var allDevices: MutableList<Device> = mutableListOf()

    val viewModel: SelectDeviceVM by viewModels()

    /**
     * Any state other than 1 (0 or -1) becomes "all selected", so tapping during a partial
     * selection selects everything; state 1 clears all. Every row may change, hence the full
     * redraw.
     */
    fun actionSelectAllDevices(view: View) {
        val newState = binding.selectAllCheckBox.state != 1
        binding.selectAllCheckBox.state = if (newState) 1 else 0
        binding.selectAllCheckBox.isChecked = newState
        deviceAdapter.items.forEach { it.isSelected = newState }
        deviceAdapter.notifyDataSetChanged()
    }

    /**
     * Example: 3 of 5 selected gives -1. With an empty list, 0 matches the first branch, so the
     * state is 0, not 1.
     */
    fun updateSelectAllState() {
        val selectedCount = deviceAdapter.items.filter { it.isSelected }.size
        when (selectedCount) {
            0 -> binding.selectAllCheckBox.state = 0
            deviceAdapter.items.size -> binding.selectAllCheckBox.state = 1
            else -> binding.selectAllCheckBox.state = -1
        }
    }

    /**
     * Always returns RESULT_OK with the currently ticked devices, which may be an empty list.
     */
    override fun onBackPressed() {
        val intent = Intent()
        val selectedDevices = arrayListOf<Device>()
        selectedDevices.addAll(deviceAdapter.items.filter { it.isSelected })
        intent.putParcelableArrayListExtra("Devices", selectedDevices)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_select_device
        )
        binding.viewModel = viewModel

        if (intent != null && intent.hasExtra("Devices")) {
            preselectedDevices = intent.getParcelableArrayListExtra("Devices")
        }

        // Preselection is reapplied on every emission by comparing ids, so a preselected device
        // stays ticked when the list is delivered again.
        viewModel.devices.observe(this) {
            allDevices = it
            preselectedDevices?.forEach {
                preselectedDevice ->
                allDevices.forEach { device ->
                    if (preselectedDevice.id == device.id) {
                        device.isSelected = true
                    }
                }
            }
            deviceAdapter.items = it
            updateSelectAllState()
        }

        searchView = findViewById(R.id.search_view)
        searchView?.setOnQueryTextListener(DeviceQueryTextListener(this))

        searchView?.setOnSearchViewListener(DeviceSearchViewListener(this))

        title = ""
        setSupportActionBar(binding.tbSelectDeviceToolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.show()

        binding.rvDeviceList.adapter = deviceAdapter

        viewModel.progress.visibility.set(View.VISIBLE)

        val service = CAApiService.ServiceProvider.getInstance(viewModel.application)
        // Throws if the service returns null instead of an observable.
        val serv = service.getDevicesLists()!!
        // The application's shared scheduler is created on first use
        val application = CAttendanceAdminApplication.instance2
        // appComponent holds the Scheduler: it is set to the IO scheduler on first use and reused
        // afterwards. The request runs on it, and results arrive on the main thread.
        if (application.appComponent == null) {
            application.appComponent = Schedulers.io()
        }
        val disposable = serv.subscribeOn(application.appComponent as Scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(DeviceListConsumer(viewModel), DeviceErrorConsumer(viewModel))

        CompositeDisposable().add(disposable)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(com.velnetia.talbevan.R.menu.select_device_menu, menu)
        val item = menu.findItem(R.id.action_search)
        // Ties the search view to the toolbar action; nothing is linked if the search view was not
        // found in onCreate.
        searchView?.setMenuItem(item)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId
        // The toolbar up arrow reuses onBackPressed, so it also returns the selection.
        if (id == android.R.id.home) {
            onBackPressed()
            return true
        }

        return super.onOptionsItemSelected(item)
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
