/*
 * Backs an add-employee form: it loads dropdown lists and checks employee IDs through Rx requests
 * to CAApiService, records Aadhaar transactions, and uploads a face photo with a multipart request
 * on a coroutine. Every list request and the ID check go through the private request helper. It
 * subscribes on the background scheduler, delivers results on the main thread and hands them to
 * handler objects that receive this view model. The face upload stores the returned faceId, file
 * paths and faceValid, and reports its outcome through faceUploadProgress. Clicks only raise
 * LiveData events, which the screen observes and acts on.
 */
package com.velnetia.talbevan.viewmodel.addemployee

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnViewClickListener
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.addemployee.AadhaarTransactionRequest
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.designation.Designation
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.model.holiday.HolidayCalendar
import com.velnetia.talbevan.model.location.Location
import com.velnetia.talbevan.model.shiftplan.ShiftPlan
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM

import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableHolder
import io.reactivex.rxjava3.functions.Consumer as ResultConsumer
import app.di.CaptureUtils.setStringResource
import app.di.CaptureUtils.subscribeOn as subscribeOnObservable
import logging.LogFileUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as UiSchedulers
import app.session.MultipartUploader
import app.addemployee.callbacks.*
import preferences.PreferenceStore
import app.util.AppUtils.getScheduler
import app.util.AppUtils.isNetworkAvailable
import app.viewmodel.ListItemViewModel

import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Created by injection with the Application, which it keeps as appContext for strings, toasts, the
 * network check and the service instance.
 */
class AddEmployeeVM @Inject constructor(context: Application) :
    ViewModel(), OnViewClickListener {
    val appContext: Application = context
    @JvmField var progressVM = LayoutProgressVM()
    /**
     * Receives this view model; init fills its title with the add_employee string.
     */
    @JvmField val headerHandler = ListItemViewModel(this)
    var headerClickEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    var submitEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    var resetEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Starts at 0, before any employee ID check has answered.
     */
    var progress: MutableLiveData<Int> = MutableLiveData(0)
    /**
     * Starts at 100. uploadFaceImage sets it to 1 only when the server reports Success with a
     * non-empty relative path, and to 0 on every other outcome, including exceptions.
     */
    var faceUploadProgress: MutableLiveData<Int> = MutableLiveData(100)
    var faceId = ""
    var baseFilePath = ""
    var relativeFilePath = ""
    var errorMessage = ""
    var faceValid = false
    var busy: Boolean = false
    var companies: MutableLiveData<ArrayList<Company>> = MutableLiveData()
    var departments: MutableLiveData<ArrayList<Department>> = MutableLiveData()
    var designations: MutableLiveData<ArrayList<Designation>> = MutableLiveData()
    var locations: MutableLiveData<ArrayList<Location>> = MutableLiveData()
    var shiftPlans: MutableLiveData<ArrayList<ShiftPlan>> = MutableLiveData()
    var holidayCalendars: MutableLiveData<ArrayList<HolidayCalendar>> = MutableLiveData()
    var devices: ArrayList<Device> = ArrayList()
    /**
     * Read once in init from the stored aadhaar_permission flag; nothing here changes it later.
     */
    @JvmField var aadhaarPermission = ObservableBoolean(false)

    init {
        setStringResource(context, R.string.add_employee, headerHandler.title)
        // lazily creates the shared preference store
        if (PreferenceStore.instance == null) {
            // Rechecked inside the lock so that two threads which both saw null create only one
            // shared store.
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(context)
                }
            }
        }
        // The elvis branch builds a separate store only if instance is still null at this read.
        aadhaarPermission.set((PreferenceStore.instance ?: PreferenceStore(context)).getBoolean("aadhaar_permission"))
    }

    /**
     * Sends the transaction request and only logs the response on Success; no LiveData or UI state
     * changes either way.
     */
    fun requestAadhaarTransaction(request: AadhaarTransactionRequest?) {
        if (!isNetworkAvailable(appContext)) {
            val message = appContext.getString(R.string.no_internet)
            // Posted to the main looper so the toast shows even when this is called off the main
            // thread; the method then returns without sending anything.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
            }
            return
        }
        val observable = CAApiService.ServiceProvider.getInstance(appContext).aadhaarTransactionRequest(request)
        // The response is observed on the main thread.
        val scheduled = subscribeOnObservable(observable, observable, getScheduler())
            .observeOn(UiSchedulers.mainThread())
        val observer = LambdaObserver<ResponseModel<String>>(
            ResultConsumer<ResponseModel<String>> {
                try {
                    // status may be null; the safe call then compares null with Success, which is
                    // false, so nothing is logged.
                    if (it.status?.responseStatus == "Success") {
                        val res = it.response
                        LogFileUtils.logInfo("requestAadhaarTransactionSave success $res")
                    }
                } catch (e: Exception) {
                    LogFileUtils.logError("requestAadhaarTransactionSave ${e.printStackTrace()}")
                }
            },
            ResultConsumer<Throwable> { it.message }, Functions.EMPTY_ACTION, Functions.emptyConsumer()
        )
        scheduled.subscribe(observer)
        DisposableHolder().add(observer)
    }

    // Lists for the form's dropdowns. A failed request only hides the progress.
    fun fetchLocations() {
        request(CAApiService.ServiceProvider.getInstance(appContext).getLocationsList(), LocationListHandler(this))
    }

    fun fetchCompanyList() {
        // Among the fetch methods, only the company fetch shows the progress overlay before
        // requesting.
        progressVM.visibility.set(View.VISIBLE)
        request(CAApiService.ServiceProvider.getInstance(appContext).getCompanyLists(), CompanyListHandler(this))
    }

    fun fetchDepartments() {
        request(CAApiService.ServiceProvider.getInstance(appContext).getDepartmentList(), DepartmentListHandler(this))
    }

    fun fetchDesignations() {
        request(CAApiService.ServiceProvider.getInstance(appContext).getDesignationsList(), DesignationListHandler(this))
    }

    fun fetchShiftPlans() {
        request(CAApiService.ServiceProvider.getInstance(appContext).getShiftPlanList(2, "active"), ShiftPlanListHandler(this))
    }

    fun fetchHolidayCalendar() {
        request(CAApiService.ServiceProvider.getInstance(appContext).getHolidayCalendarList(2, "active"), HolidayListHandler(this))
    }

    /**
     * Asks the server whether the typed employee ID is free. The answer sets progress to 1 (taken)
     * or 2 (free); a newer check replaces one still running.
     */
    fun checkEmployeeId(employeeId: String) {
        // On the first call idCheck is null and the safe call skips it. Afterwards, disposing the
        // earlier observer drops its late answer.
        idCheck?.dispose()
        val observable = CAApiService.ServiceProvider.getInstance(appContext).checkTypedEmployeeId(employeeId, "", "employee")
        // The retry handler replaces the default ProgressErrorHandler for this request only.
        idCheck = request(observable, AddEmployeeJsonResultHandler(this), AddEmployeeRetryErrorHandler(this))
    }

    /**
     * Holds the observer of the latest ID check; only checkEmployeeId reads or writes it.
     */
    private var idCheck: LambdaObserver<*>? = null

    /**
     * Wraps the handlers in a LambdaObserver with empty completion and subscribe callbacks. It
     * runs the request on getScheduler(), delivers results on the main thread so handlers may
     * touch LiveData, and returns the observer so a caller can dispose it.
     */
    private fun <T> request(
        observable: io.reactivex.rxjava3.core.Observable<T>?,
        onNext: ResultConsumer<in T>,
        onError: ResultConsumer<in Throwable> = ProgressErrorHandler(this)
    ): LambdaObserver<T> {
        val observer = LambdaObserver<T>(onNext, onError, Functions.EMPTY_ACTION, Functions.emptyConsumer())
        // The !! makes a null observable throw NullPointerException on the caller's thread before
        // any request is made.
        observable!!.subscribeOn(getScheduler()).observeOn(UiSchedulers.mainThread()).subscribe(observer)
        DisposableHolder().add(observer)
        return observer
    }

    /**
     * Checks the network on the caller's thread, runs the upload on Dispatchers.IO and parses the
     * reply on Main.
     */
    fun uploadFaceImage(camImageFile: File?, faceId: String, companyId: Int) {
        if (!isNetworkAvailable(appContext)) {
            val message = appContext.getString(R.string.no_internet)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
            }
            return
        }
        // Shown before the coroutine starts and hidden in its finally block, so the overlay is
        // cleared whatever the outcome.
        progressVM.visibility.set(View.VISIBLE)
        LogFileUtils.saveLogToFile("uploadFaceImage", appContext)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (PreferenceStore.instance == null) {
                    synchronized(PreferenceStore::class.java) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = PreferenceStore(appContext)
                        }
                    }
                }
                val preferenceStore = PreferenceStore.instance ?: PreferenceStore(appContext)
                val bearerToken = preferenceStore.getString("token")
                val accountID = preferenceStore.getString("custom:X-AccountID")
                // The server base comes from the talbevan.server system property, with a built-in
                // default, and the upload path is appended to it.
                val url = System.getProperty("talbevan.server", "https://prod-mobile-admin-apis.service.example") + "/prod/uploadimages"
                val multipartUploader = MultipartUploader(
                    url,
                    bearerToken, //token
                    companyId.toString(),
                    accountID, //accountID
                    faceId
                )
                // A null file throws here. The outer catch then sets faceValid false, posts 0 and
                // shows the something_went_wrong toast.
                multipartUploader.addFilePart(camImageFile!!)
                LogFileUtils.saveLogToFile("uploadFaceImage file $camImageFile", appContext)
                val multipartResponse = multipartUploader.finish()
                LogFileUtils.saveLogToFile("uploadFaceImage multipartResponse $multipartResponse", appContext)
                // Switches to Main because LiveData.value may only be assigned on the main thread.
                launch(Dispatchers.Main) {
                    if (multipartResponse.statusCode == 200) {
                        try {
                            val response = multipartResponse.responseBody
                            LogFileUtils.logError(response)
                            // A malformed body or a missing key throws JSONException, which is
                            // caught below. faceUploadProgress becomes 0 with no toast, and
                            // faceValid keeps its earlier value.
                            val json = JSONObject(response)
                            val statusObject = json.getJSONObject("status")
                            val responseStatus = statusObject.getString("responseStatus")
                            if (responseStatus == "Success") {
                                val response = json.getJSONArray("response")
                                // Only the first element is read; an empty array throws and lands
                                // in the same catch.
                                val jsonObj = response.getJSONObject(0)
                                // Qualified because the faceId parameter shadows the field; the
                                // field takes the server's id.
                                this@AddEmployeeVM.faceId = jsonObj.getString("faceId") ?: ""
                                baseFilePath = jsonObj.getString("baseFilePath") ?: ""
                                relativeFilePath = jsonObj.getString("relativeFilePath") ?: ""
                                val imageUrl = jsonObj.getString("imageUrl")
                                // A face counts as valid only when the server returned a relative
                                // path. A Success reply with an empty relativeFilePath gives
                                // faceValid false, the face_incorrect toast and progress 0.
                                faceValid = relativeFilePath.isNotEmpty()
                                if (faceValid) {
                                    val message = appContext.getString(R.string.face_valid)
                                    Handler(Looper.getMainLooper()).post {
                                        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                                    }
                                    faceUploadProgress.value = 1
                                } else {
                                    val message = appContext.getString(R.string.face_incorrect)
                                    Handler(Looper.getMainLooper()).post {
                                        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                                    }
                                    faceUploadProgress.value = 0
                                }
                            } else {
                                faceValid = false
                                // A non-Success reply must carry status.error.message. If it is
                                // missing, the catch still sets progress to 0, and faceValid is
                                // already false.
                                val errorObject = statusObject.getJSONObject("error")
                                errorMessage = errorObject.getString("message")
                                val message = errorMessage
                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                                }
                                faceUploadProgress.value = 0
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            faceUploadProgress.value = 0
                        }
                    } else {
                        // Any status other than exactly 200 counts as failure; for example, 201
                        // leaves faceValid false and progress 0.
                        faceValid = false
                        val message = appContext.getString(R.string.something_went_wrong)
                        Handler(Looper.getMainLooper()).post {
                            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                        }
                        faceUploadProgress.value = 0
                    }
                }
            } catch (e: Exception) {
                faceValid = false
                // postValue is used because this catch runs on the IO thread, where setting value
                // directly would throw.
                faceUploadProgress.postValue(0)
                LogFileUtils.saveLogToFile("uploadFaceImage Exception printStackTrace ${e.printStackTrace()} message ${e.message}", appContext)
                val message = appContext.getString(R.string.something_went_wrong)
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                }
            } finally {
                // Runs on the IO thread once the upload returns and the Main block has been
                // launched.
                progressVM.visibility.set(View.GONE)
            }
        }
    }

    fun onSubmitClick(view: View) {
        // Only raises the event; nothing here checks the form.
        submitEvent.value = true
    }

    override fun onHeaderClick(view: View, id: Int) {
        // Only click id 102 raises the header event; any other id is ignored.
        if (id == 102) {
            headerClickEvent.value = true
        }
    }
}
