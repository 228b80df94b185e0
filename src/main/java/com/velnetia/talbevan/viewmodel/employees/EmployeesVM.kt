/*
 * Fetches paged employee lists from the server with the rows ticked in the shared
 * EmployeeFilterModel, either as a plain filtered list or narrowed by search text. Both fetch
 * methods check the network first, show the progress overlay, cancel the request still held in the
 * CompositeDisposable, and subscribe new consumers that receive this view model and get results on
 * the main thread. The private helpers turn the filter's ticked rows into the string parameters
 * both requests share, so a filter change affects the next page of either kind. onCleared cancels
 * any request left running.
 */
package com.velnetia.talbevan.viewmodel.employees

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.employees.callbacks.EmployeesFetchErrorHandler
import app.employees.callbacks.EmployeesListConsumer
import app.employees.callbacks.EmployeesPageConsumer
import app.employees.callbacks.EmployeesRefreshErrorHandler
import app.util.AppUtils
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.designation.Designation
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.model.employee.Employee
import com.velnetia.talbevan.model.employee.EmployeeFilterModel
import com.velnetia.talbevan.model.ListResponseModel
import com.velnetia.talbevan.model.user.User
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * View model of the employees list. The lookup lists (companies, departments, designations,
 * devices) are filled by the activity's consumers and reused by the filter sheet. Pages of the
 * filtered list go to filteredEmployees, pages of a search go to employees, and both put the raw
 * page in employeeResponse.
 */
class EmployeesVM @Inject constructor(val application: Application) : ViewModel() {

    /**
     * Shared progress overlay; each fetch method makes it visible before its request goes out.
     */
    @JvmField var progress = LayoutProgressVM()

    // Adding is allowed when the user's features are unknown
    @JvmField val showAddButton = ObservableBoolean(User.getLoginUser(application)?.userFeatures?.addEmployee != false)
    @JvmField val showFilter = ObservableBoolean(false)
    /**
     * Set to "" by filterEmployees and to the query by searchEmployees, so it reflects the kind of
     * the last request sent.
     */
    @JvmField val searchText = ObservableField("")
    @JvmField val loadingDone = MutableLiveData<Boolean>()

    /**
     * Lookup lists are held here so the filter sheet can reuse them; no code in this class writes
     * them.
     */
    val companies = MutableLiveData<MutableList<Company>>()
    val departments = MutableLiveData<MutableList<Department>>()
    val designations = MutableLiveData<MutableList<Designation>>()
    val devices = MutableLiveData<MutableList<Device>>()

    val employees = MutableLiveData<MutableList<Employee>>()
    val filteredEmployees = MutableLiveData<MutableList<Employee>>()
    /**
     * The star projection lets it hold the raw page of either request kind; null is allowed.
     */
    val employeeResponse = MutableLiveData<ListResponseModel<*>?>()

    /**
     * Holds at most the one running page request, since each fetch clears it before adding;
     * clear() rather than dispose() keeps it usable for the next request.
     */
    var disposables = CompositeDisposable()

    /**
     * Requests one page of the list with the filter held in EmployeeFilterModel. Returns true
     * when no request could be made (offline), which the scroll listener takes as the end of the
     * list.
     */
    fun filterEmployees(page: Int): Boolean {
        // Offline: no request goes out and the overlay stays as it was; the toast shows and true
        // tells the caller to stop asking for pages.
        if (!AppUtils.isNetworkAvailable(application)) {
            showNoInternet()
            return true
        }
        progress.visibility.set(View.VISIBLE)
        searchText.set("")
        // A newer page request replaces any request still running
        disposables.clear()
        // Parameters in order: sort field, direction, page index, page size, the three
        // comma-joined id lists, the image flag, a fixed 2 and the status word; each helper may
        // pass null.
        disposables.add(
            CAApiService.ServiceProvider.getInstance(application)
                .getFilterEmployees(
                    SORT_BY, DIRECTION, page, PAGE_SIZE,
                    selectedCompanies(), selectedDepartments(), selectedDesignations(),
                    imageQuality(), 2, selectedStatus()
                )!!
                .subscribeOn(AppUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmployeesPageConsumer(this), EmployeesFetchErrorHandler(this))
        )
        // False means a request is in flight; its page arrives later through EmployeesPageConsumer
        // or, on failure, EmployeesFetchErrorHandler, both on the main thread.
        return false
    }

    /**
     * Requests one page of the employees matching text, with the same filter. Returns true when
     * no request could be made (offline).
     */
    fun searchEmployees(page: Int, text: String): Boolean {
        // Same offline path as filterEmployees.
        if (!AppUtils.isNetworkAvailable(application)) {
            showNoInternet()
            return true
        }
        progress.visibility.set(View.VISIBLE)
        // The text searched for, shown with the empty state
        searchText.set(text)
        // Clearing here also cancels a filter fetch still running, so a late filter page cannot
        // arrive after the search results.
        disposables.clear()
        // Same parameters as filterEmployees with the text after the page size; results go to
        // EmployeesListConsumer and failures to EmployeesRefreshErrorHandler.
        disposables.add(
            CAApiService.ServiceProvider.getInstance(application)
                .getEmployeesOnSearch(
                    SORT_BY, DIRECTION, page, PAGE_SIZE, text,
                    selectedCompanies(), selectedDepartments(), selectedDesignations(),
                    imageQuality(), 2, selectedStatus()
                )!!
                .subscribeOn(AppUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmployeesListConsumer(this), EmployeesRefreshErrorHandler(this))
        )
        return false
    }

    /**
     * Posting to the main looper puts the toast on a looper thread, whichever thread called the
     * fetch method.
     */
    private fun showNoInternet() {
        val message = application.getString(R.string.no_internet)
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
        }
    }

    // Selected ids joined by commas, or null when nothing is selected
    private fun selectedCompanies(): String? =
        EmployeeFilterModel.companyList.filter { it.isSelected }.map { it.companyId }
            .takeIf { it.isNotEmpty() }?.joinToString(",")

    /**
     * Same rule as selectedCompanies, for department ids: departments 4 and 9 ticked give "4,9".
     */
    private fun selectedDepartments(): String? =
        EmployeeFilterModel.departmentList.filter { it.isSelected }.map { it.departmentId }
            .takeIf { it.isNotEmpty() }?.joinToString(",")

    /**
     * Same rule for designation ids; none ticked gives null, never an empty string.
     */
    private fun selectedDesignations(): String? =
        EmployeeFilterModel.designationList.filter { it.isSelected }.map { it.designationId }
            .takeIf { it.isNotEmpty() }?.joinToString(",")

    /**
     * "true" asks only for employees without a photo and "false" only for those with one. Both or
     * neither selected sends nothing.
     */
    private fun imageQuality(): String? {
        val selected = EmployeeFilterModel.imageAvailabilityList.filter { it.isSelected }
        // Zero or two ticked rows both fall through to null.
        if (selected.size != 1) return null
        // Any single selected row whose name is not WITHOUT_IMAGE counts as with-image and yields
        // "false".
        return if (selected[0].name == EmployeeFilterFragmentVM.WITHOUT_IMAGE) "true" else "false"
    }

    /**
     * "active" or "inactive" when one status is selected; both or neither sends nothing.
     */
    private fun selectedStatus(): String? {
        val selected = EmployeeFilterModel.empStatusList.filter { it.isSelected }
        if (selected.size != 1) return null
        // Status 0 maps to "active"; every other value, not only 1, maps to "inactive".
        return if (selected[0].status == 0) "active" else "inactive"
    }

    override fun onCleared() {
        // Disposing the running request stops its consumers from being called after the view model
        // is finished.
        disposables.clear()
        super.onCleared()
    }

    companion object {
        /**
         * Page size sent with both request kinds; the page index itself comes from the caller
         * unchanged.
         */
        const val PAGE_SIZE = 10
        /**
         * Both request kinds sort the same way, by this field in this direction.
         */
        const val SORT_BY = "empId"
        const val DIRECTION = "asc"
    }
}
