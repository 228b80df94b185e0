/*
 * Shows a paged, filterable and searchable employee list backed by EmployeesVM. onCreate binds the
 * layout and starts four background lookups whose consumers pass companies, devices, departments
 * and designations to the view model. It then requests page 0 and observes LiveData that append
 * rows to the adapter and track the current page. Swipe-to-refresh and EventBus events set
 * currentPage back to INITIAL_PAGE before reloading, which tells the list observers to reset the
 * list and the filter visibility. Registration with EventBus happens in onCreate and is undone in
 * onDestroy, which also clears the shared EmployeeFilterModel.
 */
package com.velnetia.talbevan.view.employees

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.EmployeesBinding
import checksum.VerhoeffTables
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.model.employee.EmployeeFilterModel
import com.velnetia.talbevan.model.employee.EmployeeStatus
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity
import com.velnetia.talbevan.viewmodel.employees.EmployeesVM
import com.miguelcatalan.materialsearchview.MaterialSearchView
import app.employees.callbacks.EmployeeCompaniesConsumer
import app.employees.callbacks.EmployeeDepartmentsConsumer
import app.employees.callbacks.EmployeeDesignationsConsumer
import app.employees.callbacks.EmployeeDevicesConsumer
import app.employees.ui.EmployeeScrollListener
import app.employees.ui.EmployeeSearchListener
import app.employees.ui.EmployeesAdapter
import app.employees.ui.InjectableEmployeesActivity
import app.employees.ui.SearchViewCallbacks
import errorhandlers.CompaniesErrorHandler
import errorhandlers.DesignationsErrorHandler
import errorhandlers.DevicesErrorHandler
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import logging.LogFileUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class EmployeesActivity : InjectableEmployeesActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Rebuilds the status options on the shared EmployeeFilterModel each time an instance is
     * constructed: Active starts selected and Inactive starts unselected. Clearing first stops
     * repeated launches from stacking duplicate entries.
     */
    init {
        val filterModel = EmployeeFilterModel
        filterModel.empStatusList.clear()
        filterModel.empStatusList.add(EmployeeStatus("Active", 0, true))
        filterModel.empStatusList.add(EmployeeStatus("Inactive", 1, false))
    }

    lateinit var binding: EmployeesBinding
    var searchView: MaterialSearchView? = null
    var optionsMenu: Menu? = null
    /**
     * Stays true until the first response reaches an observer, and scheduleRefresh reads it so the
     * spinner is not shown during the initial load.
     */
    var isFirstLoad = true
    /**
     * Starts at -1 before any request. When it equals INITIAL_PAGE, observers treat the next
     * result as a fresh list rather than an appended page.
     */
    var currentPage = -1
    /**
     * Sent to searchEmployees when UPDATE_EMPLOYEE_LIST arrives while the search view is open.
     */
    var searchQuery = ""
    var isLastPage = false

    /**
     * onEvent handles these values. FILTER_EMPLOYEE_LIST reloads and updates the filter icon,
     * while UPDATE_EMPLOYEE_LIST reloads through search or filter depending on the search view.
     */
    enum class UpdateEvents {
        FILTER_EMPLOYEE_LIST, UPDATE_EMPLOYEE_LIST
    }

    override fun onBackPressed() {
        // An open search view takes the back press first, so a second press is needed to leave the
        // screen.
        if (searchView?.isSearchOpen == true) {
            searchView?.closeSearch()
        } else {
            super.onBackPressed()
        }
    }

    val viewModel by viewModels<EmployeesVM>()
    val employeesAdapter by lazy { EmployeesAdapter(this) }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_employees
        )
        // Registers before the observers are attached. onDestroy must unregister to balance this
        // call.
        EventBus.getDefault().register(this)
        binding.viewModel = viewModel
        title = resources.getString(R.string.employees)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // Each lookup runs on the scheduler from subscribeScheduler and delivers on the main
        // thread. The four run independently, so they can finish in any order, and the !! throws
        // if the service returns null.
        CompositeDisposable().add(
            CAApiService.ServiceProvider.getInstance(viewModel.application)
                .getCompanyLists(2, "active")!!
                .subscribeOn(subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    EmployeeCompaniesConsumer(viewModel),
                    CompaniesErrorHandler.INSTANCE
                )
        )
        CompositeDisposable().add(
            CAApiService.ServiceProvider.getInstance(viewModel.application)
                .getDevicesLists()!!
                .subscribeOn(subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    EmployeeDevicesConsumer(viewModel),
                    DevicesErrorHandler.INSTANCE
                )
        )
        CompositeDisposable().add(
            CAApiService.ServiceProvider.getInstance(viewModel.application)
                .getDepartmentList()!!
                .subscribeOn(subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    EmployeeDepartmentsConsumer(viewModel),
                    VerhoeffTables.INSTANCE
                )
        )
        CompositeDisposable().add(
            CAApiService.ServiceProvider.getInstance(viewModel.application)
                .getDesignationsList()!!
                .subscribeOn(subscribeScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    EmployeeDesignationsConsumer(viewModel),
                    DesignationsErrorHandler.INSTANCE
                )
        )

        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.refreshLayout.isRefreshing = false

        // Drops any pooled row views, then attaches a fresh animator and the lazily built adapter.
        binding.recyclerView.recycledViewPool.clear()
        binding.recyclerView.itemAnimator = DefaultItemAnimator()
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = employeesAdapter
        // Loads page 0 through filterEmployees only when the adapter has no rows.
        if (employeesAdapter.itemCount <= 0) {
            currentPage = INITIAL_PAGE
            viewModel.filterEmployees(currentPage)
        }
        viewModel.employeeResponse.observe(
            this
        ) listModel@{ listModel ->
            if (listModel != null) {
                // Advances to the returned page while more pages remain, and otherwise pins to the
                // last index. For example, with totalPages 3: when currentPage is 0, 3 > 1 so
                // currentPage takes listModel.page, and when currentPage is 2, 3 > 3 is false so
                // it becomes 2.
                currentPage =
                    if (listModel.totalPages > currentPage + 1) listModel.page else (listModel.totalPages - 1)
            }
            isFirstLoad = false
            binding.refreshLayout.isRefreshing = false
        }

        viewModel.employees.observe(
            this
        ) { listResponseModel ->
            if (currentPage == INITIAL_PAGE) {
                // On a fresh load, showFilter becomes true when the result is null or empty.
                // ResetListRunnable then runs before addEmployees appends the rows.
                viewModel.showFilter.set(listResponseModel == null || listResponseModel.isEmpty())
                EmployeeSearchListener.ResetListRunnable(this).run()
            }
            employeesAdapter.addEmployees(listResponseModel)
            isFirstLoad = false
            binding.refreshLayout.isRefreshing = false
            LogFileUtils.logWarning("" + employeesAdapter.itemCount)
        }

        viewModel.filteredEmployees.observe(
            this
        ) { listResponseModel ->
            if (currentPage == INITIAL_PAGE) {
                // Same reset-then-append handling as the employees observer, but for results from
                // the filtered request.
                viewModel.showFilter.set(listResponseModel == null || listResponseModel.isEmpty())
                EmployeeSearchListener.ResetListRunnable(this).run()
            }
            employeesAdapter.addEmployees(listResponseModel)
            isFirstLoad = false
            binding.refreshLayout.isRefreshing = false
            LogFileUtils.logWarning("" + employeesAdapter.itemCount)
        }
        viewModel.loadingDone.observe(
            this
        ) { loadingDone: Boolean? ->
            if (loadingDone!!) {
                AddEmployeeActivity.start(this, null)
            }
        }

        // Listeners are wired only after the observers exist. Each listener receives this activity
        // so it can read and change its paging and search state.
        binding.refreshLayout.setOnRefreshListener(this)
        searchView = findViewById(R.id.search_view)
        searchView?.setOnQueryTextListener(EmployeeSearchListener(this))
        searchView?.setOnSearchViewListener(SearchViewCallbacks(this))
        binding.recyclerView.addOnScrollListener(EmployeeScrollListener(this))
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.meny_employees, menu)
        // Kept so onEvent can change the filter icon after the menu exists. It stays null until
        // this runs.
        optionsMenu = menu
        val searchItem = menu.findItem(R.id.action_search)
        // Connects the search view, found in onCreate, to the action_search menu item.
        searchView?.setMenuItem(searchItem)

        return super.onCreateOptionsMenu(menu)
    }

    public override fun onDestroy() {
        super.onDestroy()
        // Clearing the shared filter, together with the init block, means the next launch starts
        // without a filter.
        EmployeeFilterModel.clearFilter()
        EventBus.getDefault().unregister(this)
    }

    // Called when an UpdateEvents value is posted on the event bus
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(events: UpdateEvents?) {
        when (events) {
            UpdateEvents.FILTER_EMPLOYEE_LIST -> {
                onRefresh()
                // Before the menu is created there is no item to update. In that case
                // onPrepareOptionsMenu sets the icon when the menu is built.
                if (optionsMenu != null) {
                    if (EmployeeFilterModel.isFilterApplied()) {
                        val mFilterBtn = optionsMenu!!.findItem(R.id.action_filter)
                        mFilterBtn.setIcon(R.drawable.ic_filter_apply)
                    } else {
                        val mFilterBtn = optionsMenu!!.findItem(R.id.action_filter)
                        mFilterBtn.setIcon(R.drawable.ic_filter)
                    }
                }
            }
            UpdateEvents.UPDATE_EMPLOYEE_LIST -> {
                // Both branches restart from INITIAL_PAGE and show the spinner. The open search
                // view decides whether the reload keeps searchQuery or uses the filter.
                if (searchView?.isSearchOpen == true) {

                    currentPage = INITIAL_PAGE
                    scheduleRefresh()
                    viewModel.searchEmployees(currentPage, searchQuery)
                } else {
                    currentPage = INITIAL_PAGE
                    scheduleRefresh()
                    viewModel.filterEmployees(currentPage)
                }
            }
            null -> {}
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }

            R.id.action_filter -> {
                // Opens the filter dialog. Applying a filter is expected to come back through
                // FILTER_EMPLOYEE_LIST.
                EmployeeFilterFragment().show(supportFragmentManager, "FilterFragment")
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        // Picks the filter icon from the current filter state each time the menu is prepared.
        if (EmployeeFilterModel.isFilterApplied()) {
            menu.findItem(R.id.action_filter)?.setIcon(R.drawable.ic_filter_apply)
        } else {
            menu.findItem(R.id.action_filter)?.setIcon(R.drawable.ic_filter)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Swipe-to-refresh always reloads through filterEmployees from page 0, without using
     * searchQuery.
     */
    override fun onRefresh() {
        currentPage = INITIAL_PAGE
        scheduleRefresh()
        viewModel.filterEmployees(currentPage)
    }

    fun scheduleRefresh() {
        // Posted to the main looper, so the spinner is set after the current message finishes
        // rather than inside it. It is skipped while isFirstLoad is still true.
        Handler(Looper.getMainLooper()).post {
            if (!isFirstLoad) binding.refreshLayout.isRefreshing = true
        }
    }

    // The application's shared scheduler, created on first use
    private fun subscribeScheduler(): Scheduler {
        val application = CAttendanceAdminApplication.instance2
        // Stores Schedulers.io() in appComponent the first time and reuses that value afterwards.
        // The cast below assumes the field holds a Scheduler.
        if (application.appComponent == null) {
            application.appComponent = Schedulers.io()
        }
        return application.appComponent as Scheduler
    }

    companion object {
        /**
         * Index of the first page. Comparing currentPage against it tells the list observers
         * whether to reset before appending.
         */
        const val INITIAL_PAGE = 0
    }
}
