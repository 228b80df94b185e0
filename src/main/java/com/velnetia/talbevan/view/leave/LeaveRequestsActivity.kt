/*
 * Lists leave requests for a date range held as two "dd/MM/yyyy" strings, fromDate and toDate,
 * which every reload passes to LeaveRequestsVM.loadLeaveRequests. The range comes from the
 * launching intent's "time" extra, or defaults to the current month, and the date-range picker can
 * replace it later. The view model drives the screen through boolean LiveData events for back,
 * calendar and apply leave, and through leaveRequestsLiveData. Results on page 0 clear the
 * adapter, and results on later pages append to it. Pull to refresh and a successful apply-leave
 * result both reload the current range.
 */
package com.velnetia.talbevan.view.leave

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.leave.LeaveRequest
import com.velnetia.talbevan.viewmodel.leave.LeaveRequestsVM
import app.databinding.LeaveRequestsBaseBinding
import app.leave.ui.HiltLeaveRequestsActivity
import app.leave.ui.LeaveRequestAdapter
import app.leave.ui.LeaveRequestScrollListener
import logging.LogFileUtils
import app.util.DateUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject

class LeaveRequestsActivity : HiltLeaveRequestsActivity(),
    SwipeRefreshLayout.OnRefreshListener {

    companion object

    @Inject
    lateinit var adapter: LeaveRequestAdapter

    val viewModel: LeaveRequestsVM by viewModels()
    lateinit var binding: LeaveRequestsBaseBinding
    /**
     * These are set from each delivered result: page is -1 until the first result arrives, and
     * isLoading becomes false after every delivery, null or not.
     */
    var isLoading = true
    var page: Int = -1
    var fromDate = ""
    var toDate = ""

    /**
     * It is registered as a property initializer so it exists before the activity starts, as the
     * result API requires. Only RESULT_OK reloads the unchanged range; a cancel does nothing.
     */
    val applyLeaveLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                Snackbar.make(
                    binding.root,
                    "Applied Leave Successfully",
                    Snackbar.LENGTH_SHORT
                ).show()
                viewModel.loadLeaveRequests(fromDate, toDate)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leave_requests)
        binding.setViewModel(viewModel)
        val extras = intent?.extras
        if (extras != null) {
            // A missing "time" key reads as 0. From and to both get the same day, formatted in the
            // device's default time zone.
            val startLong = extras.getLong("time")
            val sdf = SimpleDateFormat("dd/MM/yyyy")

            fromDate = sdf.format(startLong)
            toDate = sdf.format(startLong)
        } else {
            // Defaults to the current month, from its first to its last day
            val from = Calendar.getInstance()
            from.set(Calendar.DAY_OF_MONTH, 1)
            val to = Calendar.getInstance()
            // For day 15 of a 30-day month, from is set to day 1. To moves one month ahead, goes
            // to day 1 there, then steps back one day to day 30, the current month's last day;
            // this works for any month length.
            to.add(Calendar.MONTH, 1)
            to.set(Calendar.DAY_OF_MONTH, 1)
            to.add(Calendar.DAY_OF_MONTH, -1)
            val sdf = SimpleDateFormat("dd/MM/yyyy")
            fromDate = sdf.format(from.time)
            toDate = sdf.format(to.time)
        }
        binding.srlLeaveTransactions.setColorSchemeResources(R.color.colorAccent)
        binding.srlLeaveTransactions.setRefreshing(false)
        binding.leaveList.setItemAnimator(DefaultItemAnimator())
        binding.leaveList.setHasFixedSize(true)
        binding.leaveList.setAdapter(adapter)

        viewModel.loadLeaveRequests(fromDate, toDate)

        // Each event handler resets its flag to false before acting, so a value redelivered to a
        // new observer does not repeat the back navigation, the picker or the launch.
        viewModel.primaryHeaderEvent.observe(this) { aBoolean ->
            if (aBoolean) {
                viewModel.primaryHeaderEvent.value = false
                onBackPressed()
            }
        }

        viewModel.calendarEvent.observe(this) { aBoolean ->
            if (aBoolean) {
                viewModel.calendarEvent.value = false
                val builder = MaterialDatePicker.Builder.dateRangePicker()
                builder.setTheme(R.style.MaterialCalendarTheme)
                val datePicker = builder.build()
                datePicker.show(supportFragmentManager, datePicker.toString())
                datePicker.addOnPositiveButtonClickListener { selection ->
                    LogFileUtils.logInfo(
                        "Date String = " + datePicker.headerText +
                                ":: Date epoch value = " + selection
                    )
                    val dateString = datePicker.headerText
                    // A range picker selection is a pair of UTC-midnight millisecond values;
                    // either end may be null, and a null end falls back to the current time.
                    var startDate = selection.first
                    var endDate = selection.second
                    LogFileUtils.logInfo(
                        "Date String = " + dateString +
                                ":: " + " Date epoch values::" + startDate +
                                ":: to :: " + endDate
                    )
                    val calendar = Calendar.getInstance()
                    if (startDate == null) {
                        startDate = calendar.timeInMillis
                    }
                    if (endDate == null) {
                        endDate = calendar.timeInMillis
                    }
                    val sdf = SimpleDateFormat("dd/MM/yyyy")
                    // Formatting in UTC keeps the chosen calendar day: a UTC-midnight value
                    // formatted in a zone five hours behind UTC would show the previous day.
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    fromDate = sdf.format(startDate)

                    toDate = sdf.format(endDate)
                    updateDateLabel()
                    viewModel.loadLeaveRequests(fromDate, toDate)
                }
            }
        }
        viewModel.secondaryHeaderEvent.observe(this) { aBoolean ->
            if (aBoolean) {
                viewModel.secondaryHeaderEvent.value = false
                applyLeaveLauncher.launch(ApplyLeaveActivity.createIntent(this))
            }
        }
        viewModel.leaveRequestsLiveData.observe(this@LeaveRequestsActivity) {
            if (it != null) {
                page = it.page
                var listData = it.list as MutableList<LeaveRequest>
                // Page 0 means a fresh load, so existing rows are dropped before the new rows are
                // appended. isRefreshing is set true only when that first page is empty.
                if (page == 0) {
                    adapter.items.clear()
                    adapter.notifyDataSetChanged()
                    viewModel.isRefreshing.set(listData == null || listData.isEmpty())
                }
                adapter.apply {
                    if (listData != null && listData.size > 0) {
                        val currentItemsSize = items.size
                        items.addAll(listData)
                        // With 20 rows already shown and 10 arriving, only positions 20 to 29 are
                        // announced as inserted; an empty adapter is refreshed as a whole.
                        if (currentItemsSize > 0) {
                            adapter.notifyItemRangeInserted(currentItemsSize, listData.size)
                        } else {
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            isLoading = false
            binding.srlLeaveTransactions.setRefreshing(false)
        }

        binding.srlLeaveTransactions.setOnRefreshListener(this)

        binding.leaveList.addOnScrollListener(
            LeaveRequestScrollListener(
            this@LeaveRequestsActivity
        ))
        updateDateLabel()
    }

    override fun onRefresh() {
        // The spinner is switched on in a later main-thread message while the load starts at once;
        // the data observer switches it off.
        Handler(Looper.getMainLooper()).post {
            binding.srlLeaveTransactions.setRefreshing(true)
        }
        viewModel.loadLeaveRequests(fromDate, toDate)
    }

    /**
     * Reformats both stored dates for display. It shows one date in calendarHelper.secondary when
     * from equals to, and "from - to" otherwise.
     */
    fun updateDateLabel() {
        val displayDateFormat = "EEE, d, MMM yy"
        val inputDateFormat = "dd/MM/yyyy"
        val fromDateString = DateUtils.convertDateFormat(
            inputDateFormat,
            displayDateFormat, fromDate
        )
        val toDateString = DateUtils.convertDateFormat(
            inputDateFormat,
            displayDateFormat, toDate
        )
        if (fromDate == toDate) {
            viewModel.calendarHelper.secondary.set(fromDateString)
        } else viewModel.calendarHelper.secondary.set("$fromDateString - $toDateString")
    }


}
