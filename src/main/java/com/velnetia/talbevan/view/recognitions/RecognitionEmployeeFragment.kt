/*
 * Shows a paged list of employee recognitions for a chosen date range. Pages come from the view
 * model's API service and are fed into an EmployeeRecognitionAdapter. onViewCreated wires
 * observers on two view-model LiveData streams, a date-range picker, swipe-to-refresh, the
 * activity's search view and a scroll listener. It then seeds the start and end calendars and
 * triggers the first fetch through updateDateRangeText. Every fetch goes through searchEmployees,
 * and the observers either replace or extend the adapter's items depending on whether
 * viewModel.lastEvaluatedKey is empty. Refresh and a date change both clear that key before
 * fetching, so their result starts a new list.
 */
package com.velnetia.talbevan.view.recognitions

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.util.Pair
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.ListResponseModel
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.recognition.RecognitionEmployee
import com.velnetia.talbevan.viewmodel.dashboard.DashboardFragmentVM
import com.velnetia.talbevan.viewmodel.recognitions.RecognitionEmployeeFragmentVM
import com.miguelcatalan.materialsearchview.MaterialSearchView
import state.DrawerState
import app.recognition.binding.EmployeeRefreshConsumer as EmployeeListConsumer
import app.recognition.binding.EmployeeErrorConsumer as EmployeeListErrorConsumer
import app.recognition.binding.EmployeeLoadMoreConsumer as EmployeeSearchConsumer
import app.recognition.binding.EmployeeLoadErrorConsumer as EmployeeSearchErrorConsumer
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.RecognitionEmployeeBindingBase as RecognitionEmployeeBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Calendar
import app.ui.recognition.EmployeeScrollListener
import app.ui.recognition.EmployeeSearchTextListener
import app.ui.recognition.EmployeeSearchViewListener
import logging.LogFileUtils
import app.util.AppUtils
import app.util.DateUtils

/**
 * Hilt injects this fragment through the generated Hilt_RecognitionEmployeeFragment base class. It
 * is also the swipe-refresh listener and the adapter's click listener.
 */
@AndroidEntryPoint
class RecognitionEmployeeFragment : Hilt_RecognitionEmployeeFragment(),
    SwipeRefreshLayout.OnRefreshListener, EmployeeRecognitionAdapter.EmployeeClickListener {

    /**
     * Assigned in onCreateView, so any member that touches it before the view exists throws an
     * uninitialized-property error.
     */
    lateinit var mBinding: RecognitionEmployeeBinding
    /**
     * Taken from the activity's layout in onViewCreated and given the search menu item in
     * onCreateOptionsMenu. Both uses go through ?. so a missing view is skipped.
     */
    @JvmField
    var searchView: MaterialSearchView? = null
    /**
     * Holds the most recently shown picker, so a new calendar request can dismiss the previous one
     * before building another.
     */
    @JvmField
    var dateRangePicker: MaterialDatePicker<Pair<Long, Long>>? = null
    /**
     * Starts true and is set to false by either list observer as soon as any result is delivered.
     */
    @JvmField
    var firstLoad: Boolean = true
    /**
     * The fragment-scoped view model, which holds the paging key, loader state, API service and
     * disposables used by searchEmployees.
     */
    val viewModel: RecognitionEmployeeFragmentVM by viewModels()
    /**
     * Shared with the hosting activity; its calendar supplies the default date in onViewCreated.
     */
    private val dashboardViewModel: DashboardFragmentVM by activityViewModels()
    /**
     * Built lazily because requireContext() only works once the fragment is attached. The first
     * access happens in setupRecyclerView.
     */
    val mEmployeeAdapter: EmployeeRecognitionAdapter by lazy {
        EmployeeRecognitionAdapter(
            requireContext(),
            this
        )
    }

    @JvmField
    var searchQuery = ""
    /**
     * These are mutable Calendar objects that keep the same identity; the picker and
     * updateDateRangeText change them in place, and searchEmployees reads their millis on each
     * call.
     */
    @JvmField
    val startDate: Calendar = Calendar.getInstance()
    @JvmField
    val endDate: Calendar = Calendar.getInstance()

    /**
     * Runs because onCreateView calls setHasOptionsMenu(true). It attaches the search view to the
     * inflated action_search item so that item opens it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.recognition_menu, menu)
        val item = menu.findItem(R.id.action_search)
        searchView?.setMenuItem(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment manager adds the returned root
        // view itself.
        val binding: RecognitionEmployeeBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recognition_employee, container, false)
        this.mBinding = binding
        binding.setVm(viewModel)
        setHasOptionsMenu(true)
        return mBinding.root
    }

    /**
     * Opens the detail activity with the clicked employee under the extra key
     * "RecognitionEmployee". The receiving activity must read it back with the same key.
     */
    override fun onEmployeeClick(employee: RecognitionEmployee) {
        val context = requireContext()
        val intent = Intent(context, ViewRecognitionEmployeeActivity::class.java)
        intent.putExtra("RecognitionEmployee", employee)
        context.startActivity(intent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        // The list is rebuilt from scratch only when the paging key is empty; isEmpty is true when
        // that first page is null or empty.
        viewModel.recognitionsCopyAlias.observe(viewLifecycleOwner, Observer { recognitionsModel ->
            val lastEvaluatedKey: String? = viewModel.lastEvaluatedKey
            // A non-empty key means a further page: append to the list
            if (!lastEvaluatedKey.isNullOrEmpty()) {
                if (recognitionsModel != null) {
                    mEmployeeAdapter.items.addAll(recognitionsModel)
                }
                mEmployeeAdapter.notifyDataSetChanged()
            } else {
                viewModel.isEmpty.set(recognitionsModel.isNullOrEmpty())
                mEmployeeAdapter.items.clear()
                if (recognitionsModel != null) {
                    mEmployeeAdapter.items.addAll(recognitionsModel)
                }
                mEmployeeAdapter.notifyDataSetChanged()
            }
            firstLoad = false
            mBinding.mSwipeRefresh.isRefreshing = false
        })
        // Same replace-or-append handling as the observer above, for the other results stream; it
        // also logs the adapter's item count after each update.
        viewModel.recognitionsAlias.observe(viewLifecycleOwner, Observer { recognitionsModel ->
            val lastEvaluatedKey: String? = viewModel.lastEvaluatedKey
            if (!lastEvaluatedKey.isNullOrEmpty()) {
                if (recognitionsModel != null) {
                    mEmployeeAdapter.items.addAll(recognitionsModel)
                }
                mEmployeeAdapter.notifyDataSetChanged()
            } else {
                viewModel.isEmpty.set(recognitionsModel.isNullOrEmpty())
                mEmployeeAdapter.items.clear()
                if (recognitionsModel != null) {
                    mEmployeeAdapter.items.addAll(recognitionsModel)
                }
                mEmployeeAdapter.notifyDataSetChanged()
            }
            firstLoad = false
            mBinding.mSwipeRefresh.isRefreshing = false
            LogFileUtils.logWarning("" + mEmployeeAdapter.itemCount)
        })
        // Acts as a one-shot event: the value is reset to false first, so a redelivery of the
        // stored LiveData value does not open the picker again.
        viewModel.calendarVisible.observe(viewLifecycleOwner, Observer { calendarVisible ->
            if (calendarVisible) {
                viewModel.calendarVisible.value = false
                if (dateRangePicker != null) dateRangePicker!!.dismiss()
                val now = Calendar.getInstance()
                // setEnd stops the calendar at the current month, and the backward validator
                // allows only days before the current instant.
                dateRangePicker = MaterialDatePicker.Builder.dateRangePicker()
                    .setTheme(R.style.MaterialCalendarTheme)
                    .setCalendarConstraints(
                        CalendarConstraints.Builder()
                            .setEnd(now.timeInMillis)
                            .setValidator(
                                CompositeDateValidator.allOf(
                                    arrayListOf<CalendarConstraints.DateValidator>(
                                        DateValidatorPointBackward.before(now.timeInMillis)
                                    )
                                )
                            )
                            .build()
                    )
                    .build()
                // The picker's toString() serves as the fragment tag for this show call.
                dateRangePicker!!
                    .show(parentFragmentManager, dateRangePicker.toString())
                if (dateRangePicker != null) {
                    dateRangePicker!!
                        .addOnPositiveButtonClickListener { pair ->
                            val dateRange = dateRangePicker?.headerText
                            LogFileUtils.logInfo("Date String = $dateRange::  Date epoch values::${pair.first}:: to :: ${pair.second}")
                            val tempDate = Calendar.getInstance()
                            // A missing start falls back to the current time, and a missing end
                            // falls back to the start, so a single-day pick gives a zero-day
                            // difference.
                            val tempStart: Long = pair.first ?: Calendar.getInstance().timeInMillis
                            val temp: Long = pair.second ?: tempStart
                            val diffDateRange =
                                DateUtils.daysBetween(
                                    tempStart,
                                    temp
                                )
                            // When DateUtils.daysBetween returns more than 90, the error is shown
                            // and both calendars keep their old values, so no new fetch happens.
                            if (diffDateRange > 90) {
                                showDateRangeError("Please select date in 90 days range only")
                            } else {
                                // The picker's selection values are converted with
                                // DateUtils.utcDayToLocal before they are stored. If a value is
                                // null, the current time is used instead.
                                startDate.setTimeInMillis(pair.first?.let { DateUtils.utcDayToLocal(it) } ?: tempDate.getTimeInMillis())
                                endDate.setTimeInMillis(pair.second?.let { DateUtils.utcDayToLocal(it) } ?: tempDate.getTimeInMillis())
                                // Passing true lets the label show both dates when they differ.
                                // The call also resets paging and fetches the new range.
                                updateDateRangeText(true)
                            }
                        }
                }
            }
        })
        // Pull-to-refresh calls onRefresh on this fragment.
        mBinding.mSwipeRefresh.setOnRefreshListener(this)
        searchView = activity?.findViewById(R.id.search_view)
        // The query and open/close listeners both receive the fragment itself, so they can reach
        // searchEmployees and its state.
        searchView?.setOnQueryTextListener(EmployeeSearchTextListener(this))
        searchView?.setOnSearchViewListener(EmployeeSearchViewListener(this))
        mBinding.mRecyclerView
            .addOnScrollListener(EmployeeScrollListener(this))
        setupRecyclerView()
        // Take the dashboard's selected date unless the flag says otherwise
        if (!DrawerState.recognitionEmployeeSelected) {
            // Both ends get the same instant, so after normalization in updateDateRangeText the
            // range covers that single day.
            startDate.setTime(dashboardViewModel.calendar.getTime())
            endDate.setTime(dashboardViewModel.calendar.getTime())
        }
        // Passing false shows only the start date in the label. This call also performs the
        // initial fetch.
        updateDateRangeText(false)
    }

    override fun onRefresh() {
        // The posted refreshList runs on a later pass of the main loop, after the key below is
        // cleared and the direct searchEmployees call has started.
        Handler(Looper.getMainLooper()).post { refreshList(this) }
        // Clearing the paging key makes the next result replace the list rather than append to it.
        viewModel.lastEvaluatedKey = ""
        searchEmployees("")
    }

    /**
     * An empty or null search calls getRecognitionsEmployees, and any other text calls
     * getRecognitionsEmployeesOnSearch. Both requests send the range as millisecond strings, the
     * current paging key and a page size of 10. The method returns true once a request is
     * subscribed, and false when no network is available.
     */
    fun searchEmployees(search: String?): Boolean {
        if (search.isNullOrEmpty()) {
            val vm = viewModel
            val startTime = startDate.timeInMillis
            val endTime = endDate.timeInMillis
            if (AppUtils.isNetworkAvailable(vm.application)) {
                // Clearing disposes any request still in flight, so an older page cannot arrive
                // after the new one. If the container is still null, this step is skipped and one
                // is created below.
                vm.compositeDisposable?.clear()
                vm.loader.visibility.set(View.VISIBLE)
                val recognitionsEmployees: Observable<ResponseModel<ListResponseModel<RecognitionEmployee?>?>?> =
                    vm.apiService.getRecognitionsEmployees(
                        startTime.toString(),
                        endTime.toString(), vm.lastEvaluatedKey, 10
                    )!!
                val observer = recognitionsEmployees
                    .subscribeOn(AppUtils.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(EmployeeListConsumer(vm), EmployeeListErrorConsumer(vm))
                if (vm.compositeDisposable == null) {
                    vm.compositeDisposable = CompositeDisposable()
                }
                vm.compositeDisposable?.add(observer)
                return true
            }
            // With no network, nothing is requested and the loader visibility is not changed.
            android.support.v4.media.c.j(
                vm.application.getString(R.string.no_internet),
                vm.application, 12, Handler(
                    Looper.getMainLooper()
                )
            )
        } else {
            val vm = viewModel
            val startTime = startDate.timeInMillis
            val endTime = endDate.timeInMillis
            if (AppUtils.isNetworkAvailable(vm.application)) {
                vm.compositeDisposable?.clear()
                vm.loader.visibility.set(View.VISIBLE)
                val recognitionsEmployeesOnSearch: Observable<ResponseModel<ListResponseModel<RecognitionEmployee?>?>?> =
                    vm.apiService.getRecognitionsEmployeesOnSearch(
                        startTime.toString(),
                        endTime.toString(), search, vm.lastEvaluatedKey, 10
                    )!!
                val observer = recognitionsEmployeesOnSearch
                    .subscribeOn(AppUtils.getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(EmployeeSearchConsumer(vm), EmployeeSearchErrorConsumer(vm))
                if (vm.compositeDisposable == null) {
                    vm.compositeDisposable = CompositeDisposable()
                }
                vm.compositeDisposable?.add(observer)
                return true
            }
            android.support.v4.media.c.j(
                vm.application.getString(R.string.no_internet),
                vm.application, 12, Handler(
                    Looper.getMainLooper()
                )
            )
        }
        return false
    }

    fun setupRecyclerView() {
        mBinding.mSwipeRefresh.setColorSchemeResources(R.color.colorAccent)
        mBinding.mSwipeRefresh.isRefreshing = false
        mBinding.mRecyclerView
            .setItemAnimator(DefaultItemAnimator())
        mBinding.mRecyclerView
            .setHasFixedSize(true)
        mBinding.mRecyclerView
            .setAdapter(mEmployeeAdapter)
    }

    fun updateDateRangeText(showRange: Boolean) {
        // The range is normalized to run from 00:00:00.000 on the start day to 23:59:59.999 on the
        // end day, in the calendars' time zone.
        startDate[Calendar.HOUR_OF_DAY] = 0
        startDate[Calendar.MINUTE] = 0
        startDate[Calendar.SECOND] = 0
        startDate[Calendar.MILLISECOND] = 0
        endDate[Calendar.HOUR_OF_DAY] = 23
        endDate[Calendar.MINUTE] = 59
        endDate[Calendar.SECOND] = 59
        endDate[Calendar.MILLISECOND] = 999
        val sdate = DateUtils.formatDate("EEE, d, MMM yy", startDate.getTime())
        val edate = DateUtils.formatDate("EEE, d, MMM yy", endDate.getTime())
        // The label shows a single date when both days format the same or when showRange is false.
        // Otherwise it shows "start - end".
        if (sdate != edate && showRange) viewModel.calendarClickHandler.secondary.set(
            "$sdate - $edate"
        ) else viewModel.calendarClickHandler.secondary.set(sdate)

        // The range has changed, so paging restarts: the empty key makes the next result replace
        // the adapter's items.
        viewModel.lastEvaluatedKey = ""
        searchEmployees("")
    }

    companion object {
        /**
         * Fetches with the fragment's current query state. It does not clear the paging key, so
         * the caller decides whether the result replaces or extends the list.
         */
        fun refreshList(fragment: RecognitionEmployeeFragment): Boolean {
            return fragment.searchEmployees("")
        }
    }
}
