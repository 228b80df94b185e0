/*
 * Fills a fixed set of label/value rows for an employee detail screen and works out two screen
 * flags. Construction reads the logged-in user's update-employee feature and an Aadhaar permission
 * flag from a shared preference store, creating that store on first use. updateEmployeeDetails
 * then copies one Employee into the rows, putting each field label in a row's primary field and
 * the value, or a "not available" text, in its secondary field. The screen can call it again with
 * a new Employee, and the rows change in place.
 */
package com.velnetia.talbevan.viewmodel.employees

import android.app.Application
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.employee.Employee
import com.velnetia.talbevan.model.user.User
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import app.util.DateUtils
import preferences.PreferenceStore
import retrofit.rxjava.CalendarViewModel
import app.di.CaptureUtils.setStringResource
import javax.inject.Inject

class ViewEmployeeVM @Inject constructor(val context: Application) : ViewModel() {

    @JvmField var progress: LayoutProgressVM = LayoutProgressVM()

    /**
     * Each row is exposed as a field so layouts can bind to its primary (label) and secondary
     * (value) observables directly.
     */
    @JvmField val aadhaarRow: CalendarViewModel = CalendarViewModel()
    @JvmField val employeeIdRow: CalendarViewModel = CalendarViewModel()
    @JvmField val firstNameRow: CalendarViewModel = CalendarViewModel()
    @JvmField val lastNameRow: CalendarViewModel = CalendarViewModel()
    @JvmField val devicesRow: CalendarViewModel = CalendarViewModel()
    @JvmField val companyRow: CalendarViewModel = CalendarViewModel()
    @JvmField val departmentRow: CalendarViewModel = CalendarViewModel()
    @JvmField val designationRow: CalendarViewModel = CalendarViewModel()
    @JvmField val locationRow: CalendarViewModel = CalendarViewModel()
    @JvmField val shiftPlanRow: CalendarViewModel = CalendarViewModel()
    @JvmField val holidayCalendarRow: CalendarViewModel = CalendarViewModel()
    @JvmField val dateOfJoiningRow: CalendarViewModel = CalendarViewModel()
    @JvmField val statusRow: CalendarViewModel = CalendarViewModel()

    var employee: MutableLiveData<Employee> = MutableLiveData()
    var loading: MutableLiveData<Boolean> = MutableLiveData()
    var failure: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField var aadhaarPermission = ObservableBoolean(false)
    @JvmField var canUpdateEmployee = ObservableBoolean(false)

    /**
     * A null employee returns at once and leaves every row holding what it showed before;
     * otherwise every row's label and value is overwritten.
     */
    fun updateEmployeeDetails(employee: Employee?) {

        if (employee == null)
            return

        aadhaarRow.primary.set(context.getString(R.string.aadhaar_number))
        // A missing Aadhaar number counts as zero, so null and non-positive numbers both fall to
        // the not-available text.
        if ((employee.aadhaarNumber ?: 0L) > 0L) {
            aadhaarRow.secondary.set("XXXXXXXX${employee.aadhaarNumber}")
        } else {
            setStringResource(context, R.string.not_available_, aadhaarRow.secondary)
        }

        employeeIdRow.primary.set(context.resources.getString(R.string.employee_ID))
        // Plain string fields count as missing when null or empty; the nested name rows below
        // check the object and its name, and company checks only the object.
        if (!employee.empId.isNullOrEmpty()) {
            employeeIdRow.secondary.set(employee.empId)
        } else {
            setStringResource(context, R.string.not_available_, employeeIdRow.secondary)
        }

        firstNameRow.primary.set(context.resources.getString(R.string.employee_first_name))
        if (!employee.firstName.isNullOrEmpty()) {
            firstNameRow.secondary.set(employee.firstName)
        } else {
            setStringResource(context, R.string.not_available_, firstNameRow.secondary)
        }

        lastNameRow.primary.set(context.resources.getString(R.string.employee_last_name))
        if (!employee.lastName.isNullOrEmpty()) {
            lastNameRow.secondary.set(employee.lastName)
        } else {
            setStringResource(context, R.string.not_available_, lastNameRow.secondary)
        }

        companyRow.primary.set(context.resources.getString(R.string.company))
        if (employee.company != null) {
            companyRow.secondary.set(employee.company?.companyName)
        } else {
            companyRow.secondary.set(context.resources.getString(R.string.not_available_))
        }

        setStringResource(context, R.string.device, devicesRow.primary)
        // A null device list shows not-available, but an empty list gives an empty string. Device
        // names are joined one per line, with a null name giving a blank line, so devices "A" and
        // "B" show as "A\nB".
        val deviceString =
            if (employee.devices != null) employee.devices?.map { it.deviceName }?.joinToString("\n") { it ?: "" }
            else context.getString(R.string.not_available_)
        devicesRow.secondary.set(deviceString)

        setStringResource(context, R.string.department, departmentRow.primary)
        // The value is used only when it is non-null and non-empty; "== true" folds a null
        // anywhere in the chain into the fallback.
        if (employee.department != null && employee.department?.departmentName?.isNotEmpty() == true) {
            departmentRow.secondary.set(employee.department?.departmentName)
        } else {
            departmentRow.secondary.set(context.resources.getString(R.string.not_available_))
        }

        setStringResource(context, R.string.designation, designationRow.primary)
        if (employee.designation != null && employee.designation?.designationName?.isNotEmpty() == true) {
            designationRow.secondary.set(employee.designation?.designationName)
        } else {
            designationRow.secondary.set(context.resources.getString(R.string.not_available_))
        }

        setStringResource(context, R.string.location, locationRow.primary)
        if (employee.location != null && employee.location?.locationName?.isNotEmpty() == true) {
            locationRow.secondary.set(employee.location?.locationName)
        } else {
            locationRow.secondary.set(context.resources.getString(R.string.not_available_))
        }

        setStringResource(context, R.string.shift_plan, shiftPlanRow.primary)
        if (employee.shiftPlan != null && employee.shiftPlan?.shiftPlanName?.isNotEmpty() == true) {
            shiftPlanRow.secondary.set(employee.shiftPlan?.shiftPlanName)
        } else {
            shiftPlanRow.secondary.set(context.resources.getString(R.string.not_available_))
        }

        setStringResource(context, R.string.holiday_calendar, holidayCalendarRow.primary)
        if (employee.holidayCalendar != null && employee.holidayCalendar?.calenderName?.isNotEmpty() == true) {
            holidayCalendarRow.secondary.set(employee.holidayCalendar?.calenderName)
        } else {
            holidayCalendarRow.secondary.set(context.resources.getString(R.string.not_available_))
        }

        dateOfJoiningRow.primary.set(context.resources.getString(R.string.date_of_joining))
        if (!employee.dateOfJoining.isNullOrEmpty()) {
            var dateOfJoining = employee.dateOfJoining
            // Server dates come as yyyy-MM-dd; show them as dd/MM/yyyy
            if (dateOfJoining?.contains("-") == true) {
                dateOfJoining = DateUtils.convertDateFormat("yyyy-MM-dd", "dd/MM/yyyy", dateOfJoining)
            }
            dateOfJoiningRow.secondary.set(dateOfJoining)
        } else {
            setStringResource(context, R.string.not_available_, dateOfJoiningRow.secondary)
        }

        statusRow.primary.set(context.resources.getString(R.string.status))
        // Only an explicit true counts as active, so a null or false flag shows the inactive text.
        if (employee.active == true) {
            setStringResource(context, R.string.active, statusRow.secondary)
        } else {
            setStringResource(context, R.string.in_active, statusRow.secondary)
        }
    }

    init {
        // If there is no logged-in user, or a link in the feature chain is null, update permission
        // defaults to false.
        val loginUser = User.getLoginUser(context)
        canUpdateEmployee.set(loginUser?.userFeatures?.updateEmployee ?: false)
        // Lazily create the shared preference store
        if (PreferenceStore.instance == null) {
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(context)
                }
            }
        }
        val store = PreferenceStore.instance
        // The flag is read from the "aadhaar_permission" key, and the store is always read after
        // the locked creation step above has run.
        aadhaarPermission.set((store ?: PreferenceStore(context)).getBoolean("aadhaar_permission"))
    }
}
