/*
 * Shows a bottom sheet of six filter lists: image availability, companies, departments,
 * designations, devices and employee statuses. Each list gets an adapter, and a LiveData observer
 * on the fragment-scoped filter view model feeds that adapter. The company, department,
 * designation and device lists are first copied from the activity-scoped employees view model when
 * it already holds a non-empty list. Otherwise they are fetched through CAApiService on a
 * scheduler kept on the application, and the results go on the main thread to consumers that
 * receive the filter view model. onCreateView must set the binding before onViewCreated reads it.
 */
package com.velnetia.talbevan.view.employees

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.designation.Designation
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.employees.EmployeeFilterFragmentVM
import com.velnetia.talbevan.viewmodel.employees.EmployeesVM

import adapters.CompanyFilterAdapter
import app.employees.callbacks.FilterCompaniesConsumer
import app.employees.callbacks.FilterDepartmentsConsumer
import app.employees.callbacks.FilterDesignationsConsumer
import app.employees.callbacks.FilterDevicesConsumer
import adapters.DepartmentFilterAdapter
import adapters.DesignationFilterAdapter
import adapters.DeviceFilterAdapter
import adapters.EmpStatusFilterAdapter
import adapters.ImageAvailabilityFilterAdapter
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.EmployeeFilterBaseBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

@AndroidEntryPoint
class EmployeeFilterFragment : Hilt_EmployeeFilterFragment() {

    /**
     * Scoped to the host activity, so lists already loaded there can seed this sheet without
     * another request.
     */
    private val employeesViewModel: EmployeesVM by activityViewModels()


    /**
     * Scoped to this fragment; it is the binding's view model, holds the lists shown here and is
     * handed to each fetch consumer.
     */
    private val filterViewModel: EmployeeFilterFragmentVM by viewModels()

    /**
     * Set in onCreateView; since it is lateinit, reading it before then throws.
     */
    lateinit var binding: EmployeeFilterBaseBinding

    /**
     * Lazy because requireContext throws until the fragment is attached; each adapter is first
     * built when onViewCreated assigns it to its list.
     */
    val imageAvailabilityFilterAdapter by lazy {
        ImageAvailabilityFilterAdapter(requireContext())
    }


    val companyFilterAdapter by lazy {
        CompanyFilterAdapter(requireContext())
    }

    val departmentFilterAdapter by lazy {
        DepartmentFilterAdapter(requireContext())
    }

    val designationFilterAdapter by lazy {
        DesignationFilterAdapter(requireContext())
    }

    val deviceFilterAdapter by lazy {
        DeviceFilterAdapter(requireContext())
    }

    val empStatusFilterAdapter by lazy {
        EmpStatusFilterAdapter(requireContext())
    }


    /**
     * The cast only works if the superclass builds a BottomSheetDialog, otherwise it throws
     * ClassCastException; the show listener expands the sheet fully so the lists are not cut to
     * the collapsed height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }


    override fun onCreateView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        args: Bundle?
    ): View {
        // attachToRoot is false because the returned root is added to the container by the
        // fragment manager.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.bottomsheet_filter_employee,
            parent,
            false
        )

        // Lets layout expressions read and call the filter view model.
        binding.viewModel = filterViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // count 0 (reset) and 2 (apply) close the sheet; 1 (clear) refreshes the six lists.
        filterViewModel.count.observe(viewLifecycleOwner, app.employees.ui.FilterObserver(this, 0))
        binding.imageFilterList.apply {
            adapter = imageAvailabilityFilterAdapter
        }

        // A null emission becomes an empty list, and every emission is copied into a new ArrayList
        // before refreshData, so the adapter never holds the LiveData's own list; the other five
        // observers follow the same rule.
        filterViewModel.imageFilters.observe(this) { r1 ->
            imageAvailabilityFilterAdapter.refreshData(ArrayList(r1 ?: mutableListOf()))
        }

        binding.companyList.apply {
            adapter = companyFilterAdapter
        }

        filterViewModel.companies.observe(this) { r1 ->
            companyFilterAdapter.refreshData(ArrayList(r1 ?: mutableListOf()))
        }

        binding.departmentList.apply {
            adapter = departmentFilterAdapter
        }

        filterViewModel.departments.observe(this) { r1 ->
            departmentFilterAdapter.refreshData(ArrayList(r1 ?: mutableListOf()))
        }

        binding.designationList.apply {
            adapter = designationFilterAdapter
        }

        filterViewModel.designations.observe(this) { r1 ->
            designationFilterAdapter.refreshData(ArrayList(r1 ?: mutableListOf()))
        }

        binding.deviceList.apply {
            adapter = deviceFilterAdapter
        }

        filterViewModel.devices.observe(this) { r1 ->
            deviceFilterAdapter.refreshData(ArrayList(r1 ?: mutableListOf()))
        }

        binding.statusList.apply {
            adapter = empStatusFilterAdapter
        }

        filterViewModel.employeeStatuses.observe(this) { r1 ->
            empStatusFilterAdapter.refreshData(ArrayList(r1 ?: mutableListOf()))
        }

        // fetch existing data if any...
        employeesViewModel.companies.value.takeUnless { c -> c.isNullOrEmpty() }?.let {
            (filterViewModel.companies as MutableLiveData<List<Company>>)
                .setValue(it)
        }
            ?: filterViewModel.also { vm ->
                val companyLists = CAApiService.ServiceProvider.getInstance(vm.application).getCompanyLists(2, "active")
                // the application's scheduler is created on first use
                val application = CAttendanceAdminApplication.instance2
                // All four fetch branches run this check, so whichever runs first stores
                // Schedulers.io() and the rest reuse it; subscribeOn casts the field to Scheduler.
                if (application.appComponent == null) {
                    application.appComponent = Schedulers.io()
                }
                // The request runs on the stored scheduler and its result reaches
                // FilterCompaniesConsumer on the main thread; the error handler is empty, so a
                // failed fetch leaves the company list unset.
                CompositeDisposable().add(
                    companyLists!!.subscribeOn(application.appComponent as Scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FilterCompaniesConsumer(vm), { })
                )
            }
        // If the employees view model holds three departments, takeUnless keeps them and setValue
        // copies them over synchronously with no request; a null or empty list makes takeUnless
        // return null, so the elvis branch calls getDepartmentList instead. The cast needs the
        // LiveData to be mutable at runtime, else it throws ClassCastException.
        employeesViewModel.departments.value.takeUnless { c -> c.isNullOrEmpty() }?.let {
            (filterViewModel.departments as MutableLiveData<List<Department>>)
                .setValue(it)
        }
            ?: filterViewModel.also { vm ->
                val departmentLists = CAApiService.ServiceProvider.getInstance(vm.application).getDepartmentList()
                val application = CAttendanceAdminApplication.instance2
                if (application.appComponent == null) {
                    application.appComponent = Schedulers.io()
                }
                // Same flow as the company fetch: results go to FilterDepartmentsConsumer on the
                // main thread, and errors are ignored.
                CompositeDisposable().add(
                    departmentLists!!.subscribeOn(application.appComponent as Scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FilterDepartmentsConsumer(vm), { })
                )
            }
        // Designations follow the same reuse-or-fetch rule; an empty list in the employees view
        // model causes a getDesignationsList request.
        employeesViewModel.designations.value.takeUnless { c -> c.isNullOrEmpty() }?.let {
            (filterViewModel.designations as MutableLiveData<List<Designation>>)
                .setValue(it)
        }
            ?: filterViewModel.also { vm ->
                val designationLists = CAApiService.ServiceProvider.getInstance(vm.application).getDesignationsList()
                val application = CAttendanceAdminApplication.instance2
                if (application.appComponent == null) {
                    application.appComponent = Schedulers.io()
                }
                CompositeDisposable().add(
                    designationLists!!.subscribeOn(application.appComponent as Scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FilterDesignationsConsumer(vm), { })
                )
            }
        // Devices follow the same rule; the fetched list goes to FilterDevicesConsumer on the main
        // thread. Image availability and status lists get no seeding here and depend only on the
        // filter view model.
        employeesViewModel.devices.value.takeUnless { c -> c.isNullOrEmpty() }?.let {
            (filterViewModel.devices as MutableLiveData<List<Device>>)
                .setValue(it)
        }
            ?: filterViewModel.also { vm ->
                val deviceLists = CAApiService.ServiceProvider.getInstance(vm.application).getDevicesLists()
                val application = CAttendanceAdminApplication.instance2
                if (application.appComponent == null) {
                    application.appComponent = Schedulers.io()
                }
                CompositeDisposable().add(
                    deviceLists!!.subscribeOn(application.appComponent as Scheduler)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FilterDevicesConsumer(vm), { })
                )
            }

    }

    /**
     * Lets code that holds this fragment close the sheet through a public call.
     */
    fun dismissFilter() {
        dismiss()
    }

    companion object {
        init {
            Bundle()
        }
    }

}
