/*
 * Holds the dashboard screen's state: a title chosen by whether the login user is a canteen user,
 * the user's name and picture, and filter lists of locations, companies, departments and shifts.
 * The constructor fills the title, name and picture from the stored login user.
 * requestForFilterData then starts a coroutine that, after staggered waits, sends device details
 * and starts the four list requests, each writing its LiveData on the main thread.
 * handleAppVersion and handleProfile apply responses obtained elsewhere.
 */
package com.velnetia.talbevan.viewmodel.dashboard

import android.app.Application
import android.os.Build
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.CaptureUtils
import app.util.AppUtils
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.appversion.AppDeviceDetails
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.company.CompanyResponseModel
import com.velnetia.talbevan.model.appversion.AppVersion
import com.velnetia.talbevan.model.department.DepartmentResponseModel
import com.velnetia.talbevan.model.location.LocationResponseModel
import com.velnetia.talbevan.model.shiftplan.ShiftResponse
import com.velnetia.talbevan.model.user.UserResponse
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.location.Location
import com.velnetia.talbevan.model.shiftplan.Shift
import com.velnetia.talbevan.model.user.User
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import preferences.PreferenceStore

class DashboardVM @Inject constructor(context: Application) : ViewModel() {
    private val application: Application = context
    val appContext: Application = context

    enum class AppUpdate {
        DEFAULT,
        FLEXIBALE,
        IMMEDIATE
    }

    /**
     * Starts at DEFAULT and changes only through handleAppVersion, which sets IMMEDIATE or
     * FLEXIBALE after a successful version check.
     */
    var appUpdate = MutableLiveData(AppUpdate.DEFAULT)
    var companies = MutableLiveData<List<Company>>()
    var departments = MutableLiveData<List<Department>>()
    var locations = MutableLiveData<List<Location>>()
    var shifts = MutableLiveData<List<Shift>>()

    var firstName = MutableLiveData<String>()
    var imageUrl = MutableLiveData<String>()
    var title = ObservableField<String>()

    companion object {
        // Shared by every DashboardVM. Each construction replaces it, so it points at the progress
        // model of the newest instance.
        lateinit var layoutProgressVM: LayoutProgressVM
    }

    init {
        layoutProgressVM = LayoutProgressVM()
        when {
            User.isCanteenUser(context) ->
                CaptureUtils.setStringResource(context, R.string.canteen, title)
            else -> CaptureUtils.setStringResource(context, R.string.dashboard, title)
        }
        val loginUser = User.getLoginUser(context)
        // let is called without a safe call, so it also runs with null when there is no login
        // user; the blank check then leaves firstName unset.
        loginUser?.firstName.let { firstName ->
            if (!firstName.isNullOrBlank()) {
                this.firstName.value = firstName
            }
        }

        loginUser?.imageUrl?.let { imageUrl ->
            if (!imageUrl.isNullOrBlank()) {
                this.imageUrl.value = imageUrl
            }
        }
    }

    fun requestForFilterData() {
        viewModelScope.launch(Dispatchers.IO) {
            // Runs in viewModelScope, so clearing the view model cancels the pending waits. The
            // waits add up to these start times: upload check at 3 s, locations at 4.5 s,
            // companies at 5.5 s, departments at 6 s and shifts at 6.3 s.
            delay(3000)
            // sending application details
            if (AppUtils.isNetworkAvailable(application)) {
                // Resends only when the stored OS version differs from the running release, or
                // when the stored version code is below 68. A missing code reads as 0, so the
                // details are always sent in that case.
                if (PreferenceStore.getInstance(application).getString("device_os_version") != Build.VERSION.RELEASE ||
                    PreferenceStore.getInstance(application).sharedPreferences.getInt("app_version_code", 0) < 68
                ) {
                    val manufacturer: String = "" + Build.MANUFACTURER
                    val model: String = "" + Build.MODEL
                    // The device name drops the manufacturer when the model already contains it,
                    // ignoring case. Manufacturer acme with model Acme X1 gives the capitalized
                    // model alone, while model X1 gives capitalized acme, a space, then X1.
                    val details = AppDeviceDetails(
                        "1.3.8 (68)",
                        "Android",
                        if (model.lowercase(Locale.getDefault()).contains(manufacturer.lowercase(Locale.getDefault())))
                            AppUtils.capitalize(model)
                        else AppUtils.capitalize(manufacturer) + " " + model,
                        "OS " + Build.VERSION.RELEASE
                    )
                    // Both the result and any error are discarded, and nothing here records that
                    // the upload happened.
                    CAApiService.ServiceProvider.getInstance(application).uploadApplicationDetails(details)!!
                        .subscribeOn(AppUtils.getScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ _ -> }, { _ -> })
                }
            }
            // Each request subscribes and moves on without waiting for its answer, so the delays
            // only stagger start times and the responses may arrive in any order.
            delay(1500)
            // Location Api
            CAApiService.ServiceProvider.getInstance(application).getLocationsList()!!
                .subscribeOn(AppUtils.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value: ResponseModel<LocationResponseModel?>? ->
                    val locationModel = value?.response?.locations
                    // Locations are set whatever the status, so a response without a list sets
                    // null. Companies below are set only on a Success status.
                    locations.value = locationModel
                }) { obj: Throwable -> obj.printStackTrace() }
            delay(1000)
            // Company Api
            CAApiService.ServiceProvider.getInstance(application).getCompanyLists(2, "active")!!
                .subscribeOn(AppUtils.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value: ResponseModel<CompanyResponseModel?>? ->
                    if (value?.status?.responseStatus == "Success") {
                        companies.value = value.response?.companys
                    }
                }) { obj: Throwable -> obj.printStackTrace() }
            delay(500)
            // Department Api
            CAApiService.ServiceProvider.getInstance(application).getDepartmentList()!!
                .subscribeOn(AppUtils.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value: ResponseModel<DepartmentResponseModel?>? ->
                    val departmentModel = value?.response?.departments
                    departments.value = departmentModel
                }) { obj: Throwable -> obj.printStackTrace() }
            delay(300)
            // Shift Api
            CAApiService.ServiceProvider.getInstance(application).getShiftPlanMgtList()!!
                .subscribeOn(AppUtils.getScheduler()).observeOn(AndroidSchedulers.mainThread())
                .subscribe({ value: ResponseModel<ShiftResponse?>? ->
                    shifts.value = value?.response?.shiftsList
                }) { obj: Throwable -> obj.printStackTrace() }
        }
    }

    /**
     * The version check's answer: a mandatory version asks for the immediate update, any other
     * for the flexible one.
     */
    fun handleAppVersion(response: ResponseModel<AppVersion?>?) {
        // The consumer runs synchronously and sets appUpdate directly, so this must be called on
        // the main thread.
        AppVersionConsumer<ResponseModel<AppVersion?>?>(this).accept(response)
    }

    /**
     * A re-fetched profile refreshes the drawer header's name and picture.
     */
    fun handleProfile(response: ResponseModel<UserResponse?>?) {
        // Only the first user is used. A null response or an empty list returns without changing
        // anything, and blank fields below keep their current values.
        val user = response?.response?.users?.firstOrNull() ?: return
        if (!user.firstName.isNullOrBlank()) {
            firstName.value = user.firstName
        }
        if (!user.imageUrl.isNullOrBlank()) {
            imageUrl.value = user.imageUrl
        }
    }
}
