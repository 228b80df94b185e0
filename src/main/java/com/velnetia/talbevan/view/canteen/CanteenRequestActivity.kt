/*
 * Shows a list of canteen requests for a chosen date range, lets the user filter it by status, and
 * lets them act on a request or open its details. updateDateRange snaps the two calendars to day
 * bounds, writes the header text and calls loadCanteenRequests. That call fetches from the view
 * model's apiService and passes the result to the view model. The requests observer then filters
 * by the selected statuses and fills the adapter. Every network call first clears the view model's
 * shared CompositeDisposable, so starting a load or an action disposes any call still running.
 */
package com.velnetia.talbevan.view.canteen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.bridge.HiltCanteenActivity
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CalendarConstraints.DateValidator
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velnetia.talbevan.R
import com.velnetia.talbevan.events.MessageEvent
import com.velnetia.talbevan.model.canteen.CanteenRequest
import com.velnetia.talbevan.model.canteen.CanteenRequestId
import com.velnetia.talbevan.viewmodel.canteen.CanteenRequestVM
import app.databinding.FragmentCanteenRequestBinding as ActivityCanteenRequestBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import logging.LogFileUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.util.AppUtils
import app.util.DateUtils
import java.util.Calendar

class CanteenRequestActivity : HiltCanteenActivity(), SwipeRefreshLayout.OnRefreshListener,
    CanteenRequestAdapter.CanteenRequestListener {
    /**
     * Assigned in onCreate before any other use, so no member may touch it earlier.
     */
    private lateinit var mBinding: ActivityCanteenRequestBinding

    private val viewModel: CanteenRequestVM by viewModels()

    /**
     * Lazy, so the adapter is built on first access in onCreate; this activity is passed both as
     * the context and as the item listener.
     */
    private val mCanteenRequestAdapter: CanteenRequestAdapter by lazy {
        CanteenRequestAdapter(this, this)
    }

    /**
     * Holds the start of the selected range. It begins as now, and updateDateRange moves it to
     * 00:00:00.000 of that day.
     */
    private val startCalendar: Calendar = Calendar.getInstance()
    /**
     * Holds the end of the selected range. updateDateRange moves its time fields to 23:59:59 of
     * that day.
     */
    private val endCalendar: Calendar = Calendar.getInstance()

    /**
     * Kept as a field so a picker that is still open can be dismissed before a new one is shown.
     */
    var datePicker: MaterialDatePicker<Pair<Long, Long>>? = null

    private val detailLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Reloads only when the detail screen returns RESULT_OK with the flag set; a cancel or a
        // missing extra leaves the list as it is.
        if (it.resultCode == Activity.RESULT_OK && it.data?.getBooleanExtra("request_action_taken", false) == true)
            loadCanteenRequests()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // EventBus throws if the same subscriber registers twice, so the check guards against a
        // second onCreate on this instance.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)

        mBinding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_canteen_request, null, false)
        setContentView(mBinding.root)

        mBinding.setViewModel(viewModel)

        // An empty title keeps the activity label from showing in the toolbar.
        title = ""
        setSupportActionBar(mBinding.toolbar)

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        mBinding.swipeRefresh.setColorSchemeResources(R.color.colorAccent)
        mBinding.swipeRefresh.isRefreshing = false

        mBinding.recyclerView.itemAnimator = DefaultItemAnimator()
        mBinding.recyclerView.setHasFixedSize(true)
        mBinding.recyclerView.adapter = mCanteenRequestAdapter

        // Keeps only requests whose status matches the name of a selected filter. If filters
        // Pending and Approved exist and only Pending is selected, only Pending requests are
        // shown. If no filter is selected, the list is empty and the empty view appears. The
        // observer also stops the refresh spinner.
        viewModel.requests.observe(this) { requestList ->
            val filterList = viewModel.filterList.filter { it.isSelected }.map { it.name }

            val filteredList = requestList.filter { filterList.contains(it.status) }

            viewModel.showEmptyView.set(filteredList.isEmpty())
            mCanteenRequestAdapter.replaceItems(filteredList)

            mBinding.swipeRefresh.isRefreshing = false
        }

        viewModel.showDatePicker.observe(this) { flag ->
            if (flag) {
                // The flag is reset first so a redelivered true value, for example after
                // re-observing, does not open the picker again.
                viewModel.showDatePicker.value = false

                datePicker?.dismiss()
                val builder: MaterialDatePicker.Builder<Pair<Long, Long>> = MaterialDatePicker.Builder.dateRangePicker()
                builder.setTheme(R.style.MaterialCalendarTheme)
                val date = Calendar.getInstance()
                // The validator rejects days after now, and setEnd ends the scrollable calendar at
                // the current time, so future ranges cannot be picked.
                val dateValidatorMax: DateValidator = DateValidatorPointBackward.before(date.timeInMillis)
                val constraintsBuilderRange: CalendarConstraints.Builder = CalendarConstraints.Builder()
                constraintsBuilderRange.setEnd(date.timeInMillis)
                val listValidators: ArrayList<DateValidator> = ArrayList()
                listValidators.add(dateValidatorMax)
                constraintsBuilderRange.setValidator(CompositeDateValidator.allOf(listValidators))
                builder.setCalendarConstraints(constraintsBuilderRange.build())

                datePicker = builder.build()

                // Shown before the listener is attached; the listener is attached to this same
                // instance through the field.
                datePicker!!.show(supportFragmentManager, datePicker.toString())
                datePicker?.addOnPositiveButtonClickListener {
                    LogFileUtils.logInfo("Date String = ${datePicker?.headerText}::  Date epoch values::${it.first}:: to :: ${it.second}")

                    val cal = Calendar.getInstance()
                    // A missing start falls back to now, and a missing end equals the start, which
                    // gives a difference of zero days.
                    val startDate = it.first ?: Calendar.getInstance().timeInMillis
                    val endDate = it.second ?: startDate

                    val diff = DateUtils.daysBetween(startDate, endDate)
                    // If DateUtils.daysBetween reports more than 90, the user sees a toast and
                    // both calendars keep their old range, so nothing reloads.
                    if (diff > 90) showToast("Please select date in 90 days range only")
                    else {
                        // The picker returns UTC-based epoch milliseconds, which go through
                        // DateUtils.utcDayToLocal before they are stored.
                        startCalendar.timeInMillis = it.first?.let { DateUtils.utcDayToLocal(it) } ?: cal.timeInMillis
                        endCalendar.timeInMillis = it.second?.let { DateUtils.utcDayToLocal(it) } ?: cal.timeInMillis
                        updateDateRange(true)
                    }
                }
            }
        }

        // Re-applies the status filter to the list already loaded, without a network call. If
        // requests has no value yet, nothing changes.
        viewModel.refreshTrigger.observe(this) {
            // Trigger the adapter to refresh
            val filterList = viewModel.filterList.filter { it.isSelected }.map { it.name }

            viewModel.requests.value?.filter { filterList.contains(it.status) }?.let { filteredList ->
                viewModel.showEmptyView.set(filteredList.isEmpty())
                mCanteenRequestAdapter.replaceItems(filteredList)
            }
        }

        mBinding.swipeRefresh.setOnRefreshListener(this)

        // The first load uses today's range, and its header shows a single date.
        updateDateRange(false)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_canteen, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)

        super.onDestroy()
    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread, so the load starts there. All other
     * event values are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent.CanteenRequestUpdate) {
        when (event) {
            MessageEvent.CanteenRequestUpdate.EVENT_UPDATE_CANTEEN_REQUEST -> {
                loadCanteenRequests()
            }

            else -> {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_filter -> {
                CanteenRequestFilterFragment().show(supportFragmentManager, "CanteenRequestFilterFragment")
                true
            }

            else -> {
                super.onOptionsItemSelected(item)
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Sets the filter-applied icon on every menu preparation, whatever filters are selected.
        menu.findItem(R.id.action_filter)?.setIcon(R.drawable.ic_filter_apply)
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * With no network, a toast is posted and nothing is sent.
     */
    override fun onRequestAction(canteenRequest: CanteenRequest, actionType: String) {
        if (!AppUtils.isNetworkAvailable(viewModel.app)) {
            val app = viewModel.app
            val message = app.getString(R.string.no_internet)
            Handler(Looper.getMainLooper()).post { Toast.makeText(app, message, Toast.LENGTH_SHORT).show() }
        } else {
            // actionType must be a numeric string, because toInt throws NumberFormatException
            // otherwise. The Gson round trip turns the id object into a JsonObject for the request
            // body.
            val requestId = CanteenRequestId(actionType.toInt())
            val json = Gson().toJson(requestId)
            val convertedObject = Gson().fromJson(json, JsonObject::class.java)
            val id = canteenRequest.id

            // Clearing disposes any load or action still running, so its callbacks will not reach
            // the view model.
            viewModel.compositeDisposable?.clear()
            // 0 is View.VISIBLE, which shows the progress indicator.
            viewModel.progress.visibility.set(0)

            // The !! throws if apiService returns no Observable.
            val disposable = viewModel.apiService.updateCanteenRequests(id, convertedObject)!!
                .subscribeOn(AppUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewModel.onCanteenRequestUpdated(it) }, { viewModel.onRequestFailed(it) })

            // Created on first use; later calls reuse the same container.
            if (viewModel.compositeDisposable == null) viewModel.compositeDisposable = CompositeDisposable()
            viewModel.compositeDisposable?.add(disposable)
        }
    }

    override fun onRequestSelected(canteenRequest: CanteenRequest) {
        val intent = Intent(this, ViewCanteenRequestDetailActivity::class.java)
        // CanteenRequest goes in as an extra under this key, which the detail screen reads.
        intent.putExtra("bundle_leave_request_id", canteenRequest)
        detailLauncher.launch(intent)
    }

    override fun onRefresh() {
        // Empties the list on the next main-loop pass while the new load starts.
        Handler(Looper.getMainLooper()).post { mCanteenRequestAdapter.replaceItems(emptyList()) }
        loadCanteenRequests()
    }

    /**
     * Sends the range as epoch-millisecond strings taken from the two calendars.
     */
    private fun loadCanteenRequests() {
        val startTime = startCalendar.timeInMillis
        val endTime = endCalendar.timeInMillis

        if (!AppUtils.isNetworkAvailable(viewModel.app)) {
            val app = viewModel.app
            val message = app.getString(R.string.no_internet)
            Handler(Looper.getMainLooper()).post { Toast.makeText(app, message, Toast.LENGTH_SHORT).show() }
        } else {
            viewModel.compositeDisposable?.clear()
            viewModel.progress.visibility.set(0)

            val disposable = viewModel.apiService.getCanteenRequests(startTime.toString(), endTime.toString())!!
                .subscribeOn(AppUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ viewModel.onCanteenRequestsLoaded(it) }, { viewModel.onRequestFailed(it) })

            if (viewModel.compositeDisposable == null) viewModel.compositeDisposable = CompositeDisposable()
            viewModel.compositeDisposable?.add(disposable)
        }
    }

    private fun updateDateRange(changeText: Boolean) {
        var dateString = ""

        // Moving start to midnight and end to the last second makes the query cover whole days.
        startCalendar[Calendar.HOUR_OF_DAY] = 0
        startCalendar[Calendar.MINUTE] = 0
        startCalendar[Calendar.SECOND] = 0
        startCalendar[Calendar.MILLISECOND] = 0

        endCalendar[Calendar.HOUR_OF_DAY] = 23
        endCalendar[Calendar.MINUTE] = 59
        endCalendar[Calendar.SECOND] = 59
        endCalendar[Calendar.MILLISECOND] = 59

        val tempStartDate = DateUtils.formatDate("EEE, d, MMM yy", startCalendar.time)
        val tempEndDate = DateUtils.formatDate("EEE, d, MMM yy", endCalendar.time)

        // Two different days produce "start - end" only when changeText is true; on the initial
        // call only the start date shows. If both ends format the same, the single date is used.
        dateString = if (tempStartDate != tempEndDate) {
            if (changeText) "$tempStartDate - $tempEndDate" else tempStartDate
        } else tempStartDate


        // Sets the header text the layout shows for the selected range.
        viewModel.calendarHandler.secondary.set(dateString)

        // Every change to the range triggers a fresh fetch.
        loadCanteenRequests()
    }
}
