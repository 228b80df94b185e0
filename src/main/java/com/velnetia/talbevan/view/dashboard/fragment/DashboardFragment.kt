/*
 * Shows an attendance dashboard for one chosen day, with swipe-to-refresh, a date picker and a
 * filter menu. loadData builds a day range from the calendar in the activity-scoped view model and
 * joins the selected filter IDs into comma lists. It then runs two API calls in parallel and hands
 * the combined result to the view model, whose dashboardItems LiveData refills the adapter.
 * EventBus events (registered in onCreateView, unregistered in onDestroyView) trigger reloads
 * after filtering or open a leave screen. The view model's loading flag opens the date picker.
 */
package com.velnetia.talbevan.view.dashboard.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.content.Intent
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.MaterialDatePicker
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.dashboard.DashboardDeatilsCount
import com.velnetia.talbevan.model.dashboard.DashboardTotalEmployeeCount
import com.velnetia.talbevan.model.user.LoginUser
import com.velnetia.talbevan.model.user.User
import com.velnetia.talbevan.model.user.UserFeatures
import com.velnetia.talbevan.view.dashboard.DashBoardModel
import com.velnetia.talbevan.view.dashboard.activity.DashboardActivity
import com.velnetia.talbevan.view.leave.ApplyLeaveActivity
import com.velnetia.talbevan.view.leave.LeaveRequestsActivity
import com.velnetia.talbevan.viewmodel.dashboard.DashboardFragmentVM
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.DashboardFragmentBinding
import app.util.DateUtils
import app.util.AppUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.Calendar
import filter.FilterSelection
import adapter.DashboardAdapter

/**
 * Dashboard Fragment
 */
@AndroidEntryPoint(Fragment::class)
class DashboardFragment : Hilt_DashboardFragment(),
    SwipeRefreshLayout.OnRefreshListener {

    private lateinit var mBinding: DashboardFragmentBinding

    /**
     * Lazy so that requireContext() is only called once the fragment is attached; it is first used
     * in onViewCreated.
     */
    private val mDashboardAdapter by lazy { DashboardAdapter(requireContext()) }

    /**
     * Scoped to the activity, so the calendar, header and disposables are shared with the host
     * activity and outlive this fragment's view.
     */
    private val viewModel: DashboardFragmentVM by activityViewModels()

    /**
     * Kept so that onEvent can swap the filter icon on a menu that is already on screen; it stays
     * null until the menu is inflated.
     */
    private var optionsMenu: Menu? = null

    /**
     * Held so that an earlier picker can be dismissed before a new one is shown.
     */
    private var datePicker: MaterialDatePicker<Long>? = null

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        /**
         * Here Init Filter In OptionsMenu
         */
        inflater.inflate(R.menu.dashboard_menu, menu)
        optionsMenu = menu
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // The icon reflects the shared filter state each time the menu is prepared, so it stays
        // right after the activity invalidates the menu.
        if (FilterSelection.isFilterApplied()) {
            menu.findItem(R.id.action_filter)
                .setIcon(R.drawable.ic_filter_apply)
        } else {
            menu.findItem(R.id.action_filter)
                .setIcon(R.drawable.ic_filter)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Paired with the unregister in onDestroyView; registering again without that unregister
        // would fail in EventBus.
        EventBus.getDefault().register(this)
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard, container, false)
        mBinding.setViewModel(viewModel)
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()

        // FilterSelection's lists persist beyond this fragment, so they are emptied here and a
        // later dashboard starts unfiltered.
        FilterSelection.locations.clear()
        FilterSelection.companies.clear()
        FilterSelection.departments.clear()
        FilterSelection.shifts.clear()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.action_filter -> {
                // The dialog reports back by posting FILTER_DASHBOARD_DATA, which onEvent handles.
                FilterFragment().show(parentFragmentManager, "FilterFragment")
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Posted through EventBus and handled by onEvent on the main thread.
     */
    enum class UpdateEvents {
        FILTER_DASHBOARD_DATA,
        GO_TO_LEAVE_PAGE
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(events: UpdateEvents?) {
        if (events == null) return
        when (events) {
            UpdateEvents.FILTER_DASHBOARD_DATA -> {
                // Reloads with the filters as they now stand, then updates the icon directly
                // because onPrepareOptionsMenu only runs when the menu is prepared again.
                loadData(showProgress = true)
                optionsMenu?.let { menu ->
                    if (FilterSelection.isFilterApplied()) {
                        menu.findItem(R.id.action_filter)
                            .setIcon(R.drawable.ic_filter_apply)
                    } else {
                        menu.findItem(R.id.action_filter)
                            .setIcon(R.drawable.ic_filter)
                    }
                }
            }
            UpdateEvents.GO_TO_LEAVE_PAGE -> {
                val loginUser: LoginUser? = User.getLoginUser(requireContext())
                val userFeatures: UserFeatures? = loginUser?.userFeatures
                // A missing user or missing feature flags count as enabled, so with no stored
                // login both flags are true and the leave requests screen opens.
                var leaves = userFeatures?.leaves ?: true
                var applyLeave = userFeatures?.applyLeave ?: true


                activity?.let { activity ->
                    if (leaves) {
                        // After loadData the calendar holds the end of the selected day, so this
                        // time falls within the day on display.
                        val mTimeToLoad = viewModel.calendar.timeInMillis
                        val lIntent = Intent(activity, LeaveRequestsActivity::class.java)
                        lIntent.putExtra("time", mTimeToLoad)
                        activity.startActivity(lIntent)
                    } else {
                        // Only a DashboardActivity host provides applyLeaveLauncher; under any
                        // other host, or without applyLeave, nothing happens.
                        if (applyLeave && activity is DashboardActivity) {
                            activity.applyLeaveLauncher.launch(ApplyLeaveActivity.createIntent(activity))
                        }
                    }
                }

            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        mBinding.refreshLayout.setOnRefreshListener(this)

        // Swallow clicks on the frame
        mBinding.frame.setOnClickListener {
        }
        // The request starts before the adapter is attached; its result only arrives later through
        // the dashboardItems observer, so the order is harmless.
        loadData(showProgress = true)
        mBinding.refreshLayout.setColorSchemeResources(R.color.colorAccent)

        mBinding.refreshLayout.isRefreshing = false
        mBinding.list.recycledViewPool.clear()
        mBinding.list.itemAnimator = DefaultItemAnimator()
        mBinding.list.setHasFixedSize(true)

        mBinding.list.adapter = mDashboardAdapter
        // Fills the list with items built from a null source so it has content until the first
        // response replaces them.
        mDashboardAdapter.setItems(DashBoardModel.buildItems(requireContext(), null))

        viewModel.header.secondary.set(
            DateUtils.formatDate(
                "EEE, d, MMM yy",
                viewModel.calendar.time
            )
        )
        activity?.invalidateOptionsMenu()
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                // Cleared at once so the picker opens only once per request and not again when the
                // observer is re-attached.
                viewModel.loading.value = false
                datePicker?.dismiss()
                val constraintsBuilderRange = CalendarConstraints.Builder()
                // Days after today cannot be selected in the picker.
                constraintsBuilderRange.setValidator(
                    DateValidatorPointBackward.before(
                        MaterialDatePicker.todayInUtcMilliseconds()
                    )
                )
                datePicker = MaterialDatePicker.Builder.datePicker()
                    .setTheme(R.style.MaterialCalendarTheme)
                    .setCalendarConstraints(constraintsBuilderRange.build())
                    .build()
                datePicker?.show(parentFragmentManager, datePicker.toString())
                datePicker?.addOnPositiveButtonClickListener { selection ->
                    viewModel.calendar.timeInMillis = DateUtils.utcDayToLocal(selection)
                    viewModel.header.secondary.set(
                        DateUtils.formatDate(
                            "EEE, d, MMM yy",
                            viewModel.calendar.time
                        )
                    )
                    loadData(showProgress = true)
                }
            }
        }
        viewModel.dashboardItems.observe(viewLifecycleOwner) {
            mDashboardAdapter.setItems(it)
        }

    }

    override fun onRefresh() {
        // Posted so the spinner is hidden on the next main-loop pass; the manual refresh then
        // loads without the full progress overlay.
        Handler(Looper.getMainLooper()).post { mBinding.refreshLayout.isRefreshing = false }
        loadData(showProgress = false)

    }

    fun loadData(showProgress: Boolean) {
        val mLocationIds: String

        val mCompanyIds: String

        val mDepartmentIds: String

        val mShiftIds: String
        // The start comes from DateUtils.truncateToDay, and the end of the range is then set on
        // the same calendar, which stays changed; later readers of viewModel.calendar see that end
        // time.
        val mDateFrom = DateUtils.truncateToDay(viewModel.calendar)
        viewModel.calendar.set(Calendar.HOUR_OF_DAY, 23)
        viewModel.calendar.set(Calendar.MINUTE, 59)
        viewModel.calendar.set(Calendar.SECOND, 59)
        viewModel.calendar.set(Calendar.MILLISECOND, 59)
        val mDateTo: Long = viewModel.calendar.timeInMillis

        with(viewModel) {
            // When there is no network, no request is sent and the ID strings are left unassigned.
            if (!AppUtils.isNetworkAvailable(application)) {
                android.support.v4.media.c.j(
                    application.getString(R.string.no_internet),
                    application,
                    12,
                    Handler(Looper.getMainLooper())
                )
            } else {
                val locationStr = StringBuilder()
                var i = 0
                // The counter rises only for selected entries, so commas fall only between
                // selected IDs: selected locations 3 and 7 give "3,7", and with none selected the
                // string is empty.
                for (location in FilterSelection.locations) {
                    if (location.isSelected) {
                        if (i > 0) locationStr.append(",")
                        i++
                        locationStr.append(location.locationId)
                    }
                }
                mLocationIds = locationStr.toString()

                val companyStr = StringBuffer()
                var f = 0
                for (company in FilterSelection.companies) {
                    if (company.isSelected) {
                        if (f > 0) companyStr.append(",")
                        f++
                        companyStr.append(company.companyId)
                    }
                }
                mCompanyIds = companyStr.toString()

                val departmentStr = StringBuffer()
                var d = 0
                for (department in FilterSelection.departments) {
                    if (department.isSelected) {
                        if (d > 0) departmentStr.append(",")
                        d++
                        departmentStr.append(department.departmentId)
                    }
                }
                mDepartmentIds = departmentStr.toString()

                val shiftPlanStr = StringBuffer()
                var s = 0
                for (shift in FilterSelection.shifts) {
                    if (shift.isSelected) {
                        if (s > 0) shiftPlanStr.append(",")
                        s++
                        shiftPlanStr.append(shift.shiftId)
                    }
                }
                mShiftIds = shiftPlanStr.toString()

                // A refresh passes false and leaves the overlay as it is.
                if (showProgress) layoutProgress.visibility.set(View.VISIBLE)
                val dashBoardTotalEmployees: Observable<ResponseModel<DashboardTotalEmployeeCount?>?> =
                    apiService.getDashboardTotalEmployeesCount(mDateFrom, mDateTo, mLocationIds, mCompanyIds, mDepartmentIds, mShiftIds)!!
                val detailsCount: Observable<ResponseModel<DashboardDeatilsCount?>?> =
                    apiService.getDashboardAccountDetails(mDateFrom, mDateTo, mLocationIds, mCompanyIds, mDepartmentIds, mShiftIds)!!

                // Subscription scheduler is created lazily on the application
                val app = CAttendanceAdminApplication.instance2
                // The scheduler is created on the first load and kept on the application object,
                // so later loads reuse it.
                if (app.appComponent == null) {
                    app.appComponent = Schedulers.io()
                }
                val scheduler = app.appComponent as Scheduler

                // zip waits for both responses and emits them as one pair; if either call fails,
                // onDashboardError receives the error and no pair is emitted.
                Observable.zip(
                    dashBoardTotalEmployees,
                    detailsCount
                ) { totalEmployees: ResponseModel<DashboardTotalEmployeeCount?>?,
                    accountDetails: ResponseModel<DashboardDeatilsCount?>? ->
                    Pair(totalEmployees, accountDetails)
                }
                    .subscribeOn(scheduler)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { onDashboardLoaded(it) },
                        { onDashboardError(it) }
                    )
                    .apply {
                        // Stored in the view model's disposables, so the subscription's lifetime
                        // is tied to the view model and not to this fragment's view.
                        disposables.add(this)
                    }
            }
        }
    }

    companion object {
        const val NONE = 0
    }


}
