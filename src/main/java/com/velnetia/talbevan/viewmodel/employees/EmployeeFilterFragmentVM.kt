/*
 * Keeps the employee filter sheet's state for data binding: a visibility flag per tab, the lists
 * for each tab, and count for the buttons. The image choices are rebuilt from EmployeeFilterModel
 * when the view model is created, while the statuses share EmployeeFilterModel's list object.
 */
package com.velnetia.talbevan.viewmodel.employees

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velnetia.talbevan.model.ImageFilter
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.designation.Designation
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.model.employee.EmployeeFilterModel
import com.velnetia.talbevan.model.employee.EmployeeStatus
import javax.inject.Inject

/**
 * State of the employee filter sheet: which of the six tabs is shown, the six lists on screen,
 * and count, which the sheet's buttons set (0 reset, 1 clear, 2 apply).
 */
class EmployeeFilterFragmentVM @Inject constructor(val application: Application) : ViewModel() {

    // The image tab is shown first
    @JvmField val showAll = ObservableBoolean(true)
    @JvmField val showCompany = ObservableBoolean(false)
    @JvmField val showDepartment = ObservableBoolean(false)
    @JvmField val showDesignation = ObservableBoolean(false)
    @JvmField val showDevice = ObservableBoolean(false)
    @JvmField val showStatus = ObservableBoolean(false)

    /**
     * The two image choices, ticked as the applied filter has them.
     */
    @JvmField val imageFilters = MutableLiveData<MutableList<ImageFilter>>(
        arrayListOf(WITH_IMAGE, WITHOUT_IMAGE).map { name ->
            ImageFilter(name, EmployeeFilterModel.imageAvailabilityList.any { it.name == name && it.isSelected })
        }.toMutableList()
    )
    /**
     * These four start with no value and are filled by whatever loads the sheet's data.
     */
    @JvmField val companies = MutableLiveData<MutableList<Company>>()
    @JvmField val departments = MutableLiveData<MutableList<Department>>()
    @JvmField val designations = MutableLiveData<MutableList<Designation>>()
    @JvmField val devices = MutableLiveData<MutableList<Device>>()

    /**
     * The statuses are the shared ones of EmployeeFilterModel, so ticking one changes the model.
     */
    @JvmField val employeeStatuses = MutableLiveData<MutableList<EmployeeStatus>>(EmployeeFilterModel.empStatusList)

    /**
     * Has no value until a button sets it, unlike FilterFragmentVM, whose count starts at 1.
     */
    @JvmField val count = MutableLiveData<Int>()

    companion object {
        // These are also the names looked up in imageAvailabilityList, so an entry ticked there
        // under exactly this name ticks the matching choice.
        const val WITH_IMAGE = "With Image"
        const val WITHOUT_IMAGE = "Without Image"
    }
}
