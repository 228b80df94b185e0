/*
 * Shows a full-height bottom-sheet filter with four lists: locations, companies, departments and
 * shift plans. Each list is bound to a fragment-scoped view model. For each list, a non-empty
 * value already held by the activity-scoped DashboardVM is copied across; otherwise a network
 * request fetches it and writes the result into the filter view model on the main thread. Adapters
 * observe the filter view model's LiveData, so every write there, whether copied or fetched,
 * replaces that adapter's list. The filter view model's count separately decides whether applying
 * is possible.
 */
package com.velnetia.talbevan.view.dashboard.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.dashboard.DashboardVM
import com.velnetia.talbevan.viewmodel.dashboard.filter.FilterFragmentVM

import dagger.hilt.android.AndroidEntryPoint

import app.databinding.FilterFragmentBaseBinding

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

import adapter.CompanyFilterAdapter
import adapter.DepartmentFilterAdapter
import adapter.LocationFilterAdapter
import adapter.ShiftPlanFilterAdapter

@AndroidEntryPoint
class FilterFragment : Hilt_FilterFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: FilterFragmentBaseBinding
    /**
     * Scoped to the hosting activity, so lists it already loaded are reused here instead of being
     * fetched again.
     */
    private val dashboardViewModel: DashboardVM by activityViewModels()
    private val filterViewModel: FilterFragmentVM by viewModels()

    /**
     * Lazy so requireContext() runs only on first access in onViewCreated, when the fragment is
     * attached; the other three adapters follow the same rule.
     */
    private val locationFilterAdapter: LocationFilterAdapter by lazy {
        LocationFilterAdapter(requireContext())
    }
    private val companyFilterAdapter: CompanyFilterAdapter by lazy {
        CompanyFilterAdapter(requireContext())
    }
    val departmentFilterAdapter: DepartmentFilterAdapter by lazy {
        DepartmentFilterAdapter(requireContext())
    }
    private val shiftPlanFilterAdapter: ShiftPlanFilterAdapter by lazy {
        ShiftPlanFilterAdapter(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned root is added to the container by the
        // fragment machinery, not by this call.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_filter_dashboard, container, false
        )
        // Gives the layout's binding expressions access to filterViewModel.
        binding.setViewModel(filterViewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A count of 1 or more enables the apply button and shows the clear icon; 0 or below
        // disables the button and hides the icon, for example 0 after every selection is cleared.
        filterViewModel.count.observe(viewLifecycleOwner) {
            if (it > 0) {
                binding.applyButton.isEnabled = true
                binding.clearIcon.visibility = View.VISIBLE
                binding.clearIcon.visibility = View.VISIBLE
            } else {
                binding.applyButton.isEnabled = false
                binding.clearIcon.visibility = View.GONE
                binding.clearIcon.visibility = View.GONE
            }
        }

        binding.locationList.adapter = locationFilterAdapter
        // Each emission replaces the adapter's whole list; the value can be null when a fetched
        // response lacks the field.
        filterViewModel.locations.observe(this) {
            locationFilterAdapter.list = it
        }

        binding.companyList.adapter = companyFilterAdapter
        filterViewModel.companies.observe(this) {
            companyFilterAdapter.list = it
        }

        binding.departmentList.adapter = departmentFilterAdapter
        filterViewModel.departments.observe(this) {
            departmentFilterAdapter.list = it
        }

        binding.shiftPlanList.adapter = shiftPlanFilterAdapter
        filterViewModel.shifts.observe(this) {
            shiftPlanFilterAdapter.list = it
        }
        // True for both a null and an empty list, so either case triggers a request rather than a
        // copy.
        if (dashboardViewModel.locations.value.isNullOrEmpty()) {
            // The !! throws NullPointerException if the service returns no request object.
            val locationsRequest = CAApiService.ServiceProvider.getInstance(filterViewModel.context).getLocationsList()!!
            val application = CAttendanceAdminApplication.instance2
            // The subscribe scheduler is created lazily on first use
            if (application.appComponent == null) {
                application.appComponent = Schedulers.io()
            }
            // The scheduler stored in appComponent is shared by all four requests; the as
            // Scheduler cast throws ClassCastException if that field holds anything else.
            val disposable = locationsRequest
                .subscribeOn(application.appComponent as Scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ filterViewModel.locations.value = it?.response?.locations }, { it.printStackTrace() })
            CompositeDisposable().add(disposable)
        } else {
            // Writing the copied value fires the locations observer, filling the adapter without
            // any request.
            filterViewModel.locations.value = dashboardViewModel.locations.value
        }
        // Same fetch-or-copy pattern as locations; getCompanyLists receives 2 and "active", and
        // the result is read from response.companys.
        if (dashboardViewModel.companies.value.isNullOrEmpty()) {
            val companiesRequest = CAApiService.ServiceProvider.getInstance(filterViewModel.context).getCompanyLists(2, "active")!!
            val application = CAttendanceAdminApplication.instance2
            if (application.appComponent == null) {
                application.appComponent = Schedulers.io()
            }
            val disposable = companiesRequest
                .subscribeOn(application.appComponent as Scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ filterViewModel.companies.value = it?.response?.companys }, { it.printStackTrace() })
            CompositeDisposable().add(disposable)
        } else {
            filterViewModel.companies.value = dashboardViewModel.companies.value
        }
        // Same fetch-or-copy pattern; the result is read from response.departments.
        if (dashboardViewModel.departments.value.isNullOrEmpty()) {
            val departmentsRequest = CAApiService.ServiceProvider.getInstance(filterViewModel.context).getDepartmentList()!!
            val application = CAttendanceAdminApplication.instance2
            if (application.appComponent == null) {
                application.appComponent = Schedulers.io()
            }
            val disposable = departmentsRequest
                .subscribeOn(application.appComponent as Scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ filterViewModel.departments.value = it?.response?.departments }, { it.printStackTrace() })
            CompositeDisposable().add(disposable)
        } else {
            filterViewModel.departments.value = dashboardViewModel.departments.value
        }
        // Same fetch-or-copy pattern; the result is read from response.shiftsList.
        if (dashboardViewModel.shifts.value.isNullOrEmpty()) {
            val shiftsRequest = CAApiService.ServiceProvider.getInstance(filterViewModel.context).getShiftPlanMgtList()!!
            val application = CAttendanceAdminApplication.instance2
            if (application.appComponent == null) {
                application.appComponent = Schedulers.io()
            }
            val disposable = shiftsRequest
                .subscribeOn(application.appComponent as Scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ filterViewModel.shifts.value = it?.response?.shiftsList }, { it.printStackTrace() })
            CompositeDisposable().add(disposable)
        } else {
            filterViewModel.shifts.value = dashboardViewModel.shifts.value
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The sheet container is looked up once the dialog is shown, when its content view exists;
        // if the lookup returns null, nothing is resized.
        bottomSheetDialog.setOnShowListener {
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            bottomSheet?.let {
                val behavior = BottomSheetBehavior.from(it)
                val layoutParams = bottomSheet.layoutParams
                // MATCH_PARENT makes the sheet as tall as the window instead of wrapping its
                // content.
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT
                bottomSheet.layoutParams = layoutParams
                // A zero peek height combined with STATE_EXPANDED opens the sheet fully, with no
                // collapsed peek stage.
                behavior.peekHeight = 0
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return bottomSheetDialog
    }

    companion object
}
