/*
 * ViewModel for the apply-leave screen. It submits a leave request and then either waits for OTP
 * or marks the request approved. It also searches employees within a company, limits the date
 * picker by the selected leave type's rules, and uploads a supporting document as multipart form
 * data. Results reach the UI through MutableLiveData flags and lists, and progress visibility is
 * shown before each network call and hidden on each exit path. State links the calls:
 * applyLeaveForEmployee stores leaveRequestId for updateLeaveStatus, getEmployeeList reads
 * companyId, and setDatePickerLimits reads balance, so those must be set first.
 */
package com.velnetia.talbevan.viewmodel.leave

import android.app.Application
import android.app.DatePickerDialog
import android.graphics.BitmapFactory
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.callbacks.OnViewClickListener
import com.velnetia.talbevan.model.ListResponseModel
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.document.UploadedDocumentUrl
import com.velnetia.talbevan.model.employee.Employee
import com.velnetia.talbevan.model.leave.LeaveBalance
import com.velnetia.talbevan.model.leave.LeaveStatus
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import app.di.CaptureUtils
import app.viewmodel.ListItemViewModel
import id.zelory.compressor.Compressor
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import java.io.File
import java.io.FileNotFoundException
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import logging.LogFileUtils
import org.json.JSONObject
import preferences.PreferenceStore
import app.session.MultipartUploader
import app.util.AppUtils
import app.util.DateUtils
import util.ErrorToastRunnable

/**
 * Receives the application context and the default API service by injection, and acts as the click
 * listener for its own list-item header.
 */
class ApplyLeaveVM @Inject constructor(
    @JvmField val application: Application,
    @JvmField val caApiService: CAApiService
) : ViewModel(), OnViewClickListener {

    /**
     * Holds the spinner state: each network method sets it to VISIBLE before starting and back to
     * GONE on its success, failure and exception paths.
     */
    @JvmField var progress: LayoutProgressVM = LayoutProgressVM()
    /**
     * Gets this ViewModel as its listener, so header clicks arrive in onHeaderClick; init fills in
     * its title.
     */
    @JvmField val listItem: ListItemViewModel = ListItemViewModel(this)

    /**
     * Event flags all start false and are raised to true for observers; headerClickEvent is raised
     * only by onHeaderClick for id 102.
     */
    var headerClickEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Raised when a submit succeeds with no request record in the response, or when the follow-up
     * approval in updateLeaveStatus reports Success.
     */
    var applySuccess: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Raised by applyLeaveForEmployee when OTP is enabled and the new request is waiting for OTP,
     * and by sendOtp.
     */
    var otpAwaited: MutableLiveData<Boolean> = MutableLiveData(false)
    var reviewEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    var dismissEvent: MutableLiveData<Boolean> = MutableLiveData(false)
    var leaveSubmitted: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * Raised by the OTP sheet once the code is verified; requestCompleted is the same instance.
     */
    var leaveApplied: MutableLiveData<Boolean> = MutableLiveData(false)
    var requestCompleted: MutableLiveData<Boolean> = leaveApplied

    /**
     * Keeps the latest employee search so that a new query cancels the one still running.
     */
    var employeeListJob: Job? = null

    /**
     * Stays -1 until the caller sets it; getEmployeeList uses it to pick the company-specific API
     * instance.
     */
    @JvmField var companyId: Int = -1
    /**
     * Set from the id of the request returned by a successful submit; updateLeaveStatus sends this
     * id, so it stays -1 until a submit succeeds.
     */
    var leaveRequestId: Int = -1
    /**
     * Leave balance chosen on screen; setDatePickerLimits reads only its leaveType and changes
     * nothing while this or its leaveType is null.
     */
    @JvmField var balance: LeaveBalance? = null

    /**
     * Two-way bound text fields, all starting as empty strings.
     */
    @JvmField var fromDate = ObservableField("")
    @JvmField var toDate = ObservableField("")
    var reason = ObservableField("")
    var remarks = ObservableField("")
    var contactNumber = ObservableField("")
    var address = ObservableField("")
    /**
     * Loaded once in init from the "leaveOTPEnabled" preference; later changes to the preference
     * do not reach this instance.
     */
    @JvmField var otpEnabled = ObservableBoolean(false)
    @JvmField var employeeQuery = ObservableField("")
    @JvmField var leaveTypeText = ObservableField("")
    @JvmField var startDayTypeText = ObservableField("")
    @JvmField var endDayTypeText = ObservableField("")

    /**
     * Each MutableLiveData is paired with a LiveData-typed field that points to the same object.
     * Observers can read through the LiveData field while this class writes through the mutable
     * one.
     */
    var companies = MutableLiveData<List<Company>>()
    var companiesRaw: LiveData<List<Company>> = companies
    var employees = MutableLiveData<List<Employee>>()
    var employeesRaw: LiveData<List<Employee>> = employees
    var balances = MutableLiveData<List<LeaveBalance>>()
    var balancesRaw: LiveData<List<LeaveBalance>> = balances
    var uploadedDocument = MutableLiveData<UploadedDocumentUrl?>()
    var uploadedDocumentRaw: LiveData<UploadedDocumentUrl?> = uploadedDocument

    init {
        // Writes the localized apply_leave string into the list item's title field.
        CaptureUtils.setStringResource(
            application,
            R.string.apply_leave,
            listItem.title
        )
        // Double-checked creation of the shared PreferenceStore under a class lock, so that
        // concurrent callers do not create two stores.
        if (PreferenceStore.instance == null) {
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(application)
                }
            }
        }
        // The elvis fallback builds a separate store only if the shared instance is still null
        // after the block above.
        val store = PreferenceStore.instance ?: PreferenceStore(application)
        otpEnabled.set(store.getBoolean("leaveOTPEnabled"))
    }

    /**
     * Sends the leave request JSON and decides the next step from the response. Without network it
     * shows a no-internet toast and returns before the spinner is shown.
     */
    fun applyLeaveForEmployee(jsonObject: JsonObject) {
        if (!AppUtils.isNetworkAvailable(application)) {
            val message = application.getString(R.string.no_internet)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
            }
            return
        }
        progress.visibility.set(View.VISIBLE)
        // The network call runs on the IO dispatcher; the spinner is hidden as soon as the
        // response arrives, before any status check.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = caApiService.getApplyLeaveRequest(jsonObject)!!
                val modelMessage = response.body()
                progress.visibility.set(View.GONE)
                // A non-successful HTTP response ends here: the spinner is hidden, and no flag or
                // toast follows.
                if (response.isSuccessful) {
                    // The outcome is handled on the main dispatcher because LiveData.value and
                    // Toast need the main thread.
                    viewModelScope.launch(Dispatchers.Main) {
                        if (modelMessage?.status?.responseStatus == "Success") {
                            // Skips all state changes if the coroutine was cancelled, for example
                            // when viewModelScope is cleared.
                            if (isActive) {
                                val leaveRequest = modelMessage?.response
                                if (leaveRequest != null) {
                                    // Saved so that updateLeaveStatus, which may be called right
                                    // below, updates this request.
                                    leaveRequestId = leaveRequest.id
                                    if (otpEnabled.get()) {
                                        // The status may match either the status or the statusName
                                        // of OTP_AWAITED. For example, with otpEnabled true and an
                                        // OTP_AWAITED request, the OTP sheet opens. With OTP
                                        // disabled, or any other status, the request is approved
                                        // at once through updateLeaveStatus.
                                        if (leaveRequest.status == LeaveStatus.OTP_AWAITED.status || leaveRequest.status == LeaveStatus.OTP_AWAITED.statusName) {
                                            otpAwaited.value = true
                                        } else {
                                            updateLeaveStatus()
                                        }
                                    } else {
                                        updateLeaveStatus()
                                    }
                                } else {
                                    // A Success status with no request body counts as done, and no
                                    // approval call is made.
                                    applySuccess.value = true
                                }
                            }
                        } else {
                            // A non-Success status shows the server's error text, and only when it
                            // is non-empty.
                            val errorMessage = modelMessage?.status?.error?.message
                            if (!errorMessage.isNullOrEmpty()) {
                                Toast.makeText(
                                    application, errorMessage,
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception, including the non-null assertion on the service result, shows a
                // generic error toast on the main looper and hides the spinner.
                e.printStackTrace()
                Handler(Looper.getMainLooper()).post(ErrorToastRunnable(application))
                progress.visibility.set(View.GONE)
            }
        }
    }

    /**
     * Searches employees by id within the company given by companyId and publishes the first page.
     * Each call cancels the previous search first, so only the latest query can post results.
     */
    fun getEmployeeList(employeeId: String) {
        if (this.employeeListJob != null) {
            this.employeeListJob!!.cancel()
        }
        if (!AppUtils.isNetworkAvailable(
                this.application
            )
        ) {
            val message = this.application.getString(R.string.no_internet)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(application, message, Toast.LENGTH_SHORT).show()
            }
            return
        }
        this.employeeListJob = viewModelScope
            .launch(Dispatchers.IO) {
                try {
                    // The request asks for page 0, sorted by "empId" ascending, with a size of
                    // 100, plus the further arguments 2 and "active".
                    val json = CAApiService.ServiceProvider.getCompanyInstance(
                        this@ApplyLeaveVM.application, companyId
                    )
                        .getEmployeesIdSearch(
                            employeeId,
                            0,
                            "empId",
                            "asc",
                            100, 2, "active"
                        )!!
                    // A failed HTTP call, a non-Success status or a null body leaves employees
                    // unchanged, so the previous list stays on screen.
                    val response = json.body()
                    if (json.isSuccessful) {
                        if (response?.status?.responseStatus == "Success") {
                            if (isActive) {
                                if (response?.response != null) {
                                    // Unchecked cast: the list's elements are treated as Employee,
                                    // and postValue is used because this code runs on an IO
                                    // thread.
                                    val list = (response.response as ListResponseModel<*>?)?.list
                                    employees.postValue(list as MutableList<Employee>)
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * Sets the picker's minDate and maxDate from the leave type's rules. All limits are counted
     * from the current moment, because Calendar.getInstance carries today's date and clock time.
     */
    fun setDatePickerLimits(datePickerDialog: DatePickerDialog) {
        if (this.balance?.leaveType != null) {
            // With requestInAdvance, the earliest date is today plus requestInAdvanceDays, and a
            // null count means 0.
            if (this.balance!!.leaveType!!.requestInAdvance == true) {
                val calendar: Calendar = Calendar.getInstance()
                val requestInAdvanceDays =
                    if (this.balance!!.leaveType!!.requestInAdvanceDays == null) 0f else {
                        (this.balance!!.leaveType!!.requestInAdvanceDays!!).toFloat()
                    }
                calendar.add(Calendar.DATE, requestInAdvanceDays.toInt())
                val nextDayDate =
                    DateUtils.parseTime(
                        this.balance!!.leaveType!!.requestInAdvanceTime ?: ""
                    )
                val dateFormat = DateUtils.createFormat("HH:mm")
                // The current time is formatted to HH:mm and parsed again, so it goes through the
                // same parser as the cutoff and the subtraction compares time of day only.
                val currentDate =
                    DateUtils.parseTime(dateFormat.format(Date()))
                val time = nextDayDate.time - currentDate.time

                // The cutoff time matters only when the advance count is 0. With a cutoff of 10:00
                // and a current time of 11:30, time is negative and the earliest date becomes
                // tomorrow; at 09:00 it stays today. With 3 days in advance, it is today plus 3
                // whatever the clock.
                if (requestInAdvanceDays.toInt() == 0) {
                    if (time < 0) {
                        calendar.add(Calendar.DATE, 1)
                    } else {
                        calendar.add(Calendar.DATE, 0)
                    }
                }
                val minDate = calendar.timeInMillis
                datePickerDialog.datePicker.minDate = minDate
            } else if (this.balance!!.leaveType!!.requestLimitBack == true) {
                // Without the advance rule, requestLimitBack lets the picker go back
                // requestLimitBackDay days. For example, 5 allows dates from five days ago, and 0
                // or null allows dates from today only.
                val daysBack =
                    if (this.balance!!.leaveType!!.requestLimitBackDay == null) 0f else this.balance!!.leaveType!!.requestLimitBackDay!!
                if (daysBack > 0) {
                    val daysBackMax = Calendar.getInstance()
                    daysBackMax.add(Calendar.DATE, -daysBack.toInt())
                    datePickerDialog.datePicker.minDate = daysBackMax.timeInMillis
                } else {
                    datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
                }
            } else {
                // With neither rule, the earliest selectable date is today.
                datePickerDialog.datePicker.minDate = Calendar.getInstance().timeInMillis
            }
            // requestLimitForward caps the latest date at today plus requestLimitForwardDay. For
            // example, 7 allows dates up to a week ahead, and 0 or null caps it at today.
            if (this.balance!!.leaveType!!.requestLimitForward == true) {
                val daysForward =
                    if (this.balance!!.leaveType!!.requestLimitForwardDay == null) 0f else this.balance!!.leaveType!!.requestLimitForwardDay!!
                if (daysForward > 0) {
                    val daysForwardMax = Calendar.getInstance()
                    daysForwardMax.add(Calendar.DATE, daysForward.toInt())
                    datePickerDialog.datePicker.maxDate = daysForwardMax.timeInMillis
                } else {
                    datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
                }
            } else if (this.balance!!.leaveType!!.requestInAdvance != true) {
                datePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            }
        }
    }

    /**
     * Marks the request stored in leaveRequestId as APPROVED, sending the account id read from
     * preferences. It is reached from the main thread through applyLeaveForEmployee, after
     * leaveRequestId has been set.
     */
    fun updateLeaveStatus() {
        progress.visibility.set(View.VISIBLE)
        if (PreferenceStore.instance == null) {
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(application)
                }
            }
        }
        val store = PreferenceStore.instance ?: PreferenceStore(application)
        val accountId = store.getString("custom:X-AccountID")
        val body = JsonObject()
        body.addProperty("status", LeaveStatus.APPROVED.status)
        // The non-null assertion throws if the service returns null for this request.
        val request = caApiService.updateLeaveRequest(leaveRequestId, accountId, body)!!
        val adminApplication = CAttendanceAdminApplication.instance2
        // The subscribe scheduler is kept in appComponent on the application object; it is set to
        // the RxJava IO scheduler the first time it is found null.
        if (adminApplication.appComponent == null) {
            adminApplication.appComponent = io.reactivex.rxjava3.schedulers.Schedulers.io()
        }
        // The work runs on that scheduler and is observed on the Android main thread, so both
        // callbacks can set LiveData.value directly.
        request
            .subscribeOn(adminApplication.appComponent as Scheduler)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { t ->
                    progress.visibility.set(View.GONE)
                    // A reply whose status is not Success only hides the spinner; an error hides
                    // it and shows the generic error toast.
                    if (t?.status?.responseStatus == "Success") {
                        applySuccess.value = true
                    }
                }, { th ->
                    progress.visibility.set(View.GONE)
                    Handler(Looper.getMainLooper()).post(ErrorToastRunnable(application))
                })
    }

    /**
     * Opens the OTP sheet for the submitted request.
     */
    fun sendOtp() {
        // Raises the same flag that applyLeaveForEmployee sets for requests waiting for OTP.
        otpAwaited.value = true
    }

    /**
     * Uploads documentFile for empId as a multipart request and publishes the first returned
     * document URL. Without network it shows a toast and returns before the spinner is shown.
     */
    fun uploadDocuments(empId: Int, documentFile: File) {
        if (!AppUtils.isNetworkAvailable(this.application)) {
            val message = this.application.getString(R.string.no_internet)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(
                    application,
                    message, Toast.LENGTH_SHORT
                ).show()
            }
            return
        }
        this.progress.visibility.set(View.VISIBLE)
        viewModelScope
            .launch(Dispatchers.IO) {
                // background thread
                try {
                    if (PreferenceStore.instance == null) {
                        synchronized(PreferenceStore::class.java) {
                            if (PreferenceStore.instance == null) {
                                PreferenceStore.instance = PreferenceStore(this@ApplyLeaveVM.application)
                            }
                        }
                    }
                    val preferenceStore = PreferenceStore.instance ?: PreferenceStore(this@ApplyLeaveVM.application)
                    val authToken = preferenceStore.getString("token")
                    val accountId = preferenceStore.getString("custom:X-AccountID")
                    // The server base comes from the "talbevan.server" system property, falling
                    // back to a built-in default, and is followed by the document-management path.
                    // Token and account id come from preferences.
                    val multipartUploader = MultipartUploader(
                        System.getProperty("talbevan.server", "https://api.example") + "/prod/document-mgmt/" +
                                "emp-documents", authToken, "utf-8", accountId, ""
                    )
                    multipartUploader.addFormField("source", "mobile")
                    multipartUploader.addFormField("empId", empId.toString())
                    // The document type encodes the employee; for example, empId 42 gives
                    // "LeaveRequest_42".
                    multipartUploader.addFormField(
                        "docType",
                        "LeaveRequest_" + empId
                    )
                    // a file whose bounds decode as a bitmap is an image, anything else is sent as a PDF
                    var fileIsImage = false
                    if (documentFile.exists()) {
                        val options = BitmapFactory.Options()
                        // Bounds-only decoding reads just the image size without allocating
                        // pixels. outWidth and outHeight stay -1 when the file cannot be decoded,
                        // and a missing file is never treated as an image.
                        options.inJustDecodeBounds = true
                        BitmapFactory.decodeFile(documentFile.path, options)
                        if (options.outWidth != -1 && options.outHeight != -1) {
                            fileIsImage = true
                        }
                    }
                    if (fileIsImage) {
                        try {
                            // Images are sent as a compressed copy. If compression raises
                            // FileNotFoundException, the original file is sent with the same image
                            // type.
                            val compressedImgFile: File =
                                Compressor.compress(this@ApplyLeaveVM.application, documentFile)
                            multipartUploader.addFilePartWithType(
                                compressedImgFile,
                                "image/jpg"
                            )
                        } catch (exception: FileNotFoundException) {
                            multipartUploader.addFilePartWithType(
                                documentFile,
                                "image/jpg"
                            )
                        }
                    } else {
                        multipartUploader.addFilePartWithType(
                            documentFile, "application/pdf"
                        )
                    }
                    // Blocks on the IO thread until the server replies; the reply is then handled
                    // on the main dispatcher as a child of this coroutine.
                    val uploadResponse = multipartUploader.finish()
                    launch(Dispatchers.Main) {
                        progress.visibility.set(View.GONE)
                        // Only status 200 is parsed; any other code shows the generic error toast
                        // after the spinner is hidden.
                        if (uploadResponse.statusCode == 200) {
                            try {
                                val responseBody = uploadResponse.responseBody
                                val result = responseBody
                                LogFileUtils.logError(result)
                                // If Gson cannot parse the body, modelMessage stays null, and
                                // neither the success branch nor the error branch runs.
                                var modelMessage: ResponseModel<*>? = null
                                try {
                                    modelMessage = Gson().fromJson(
                                        result,
                                        ResponseModel::class.java
                                    )
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                if (modelMessage?.status?.responseStatus == "Success") {
                                    // On Success, the body is parsed again with org.json so that
                                    // the first element of the "response" array can be mapped to
                                    // UploadedDocumentUrl.
                                    val json_object = JSONObject(result)
                                    val json_array = json_object.getJSONArray("response")
                                    // An empty array leaves uploadedDocument unchanged, while a
                                    // mapping failure publishes null.
                                    if (json_array != null && json_array.length() > 0) {
                                        var model: UploadedDocumentUrl? = null
                                        val jsonElement = json_array.get(0).toString()
                                        try {
                                            model = Gson().fromJson(
                                                jsonElement,
                                                UploadedDocumentUrl::class.java
                                            )
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                        uploadedDocument.value = model
                                    }
                                } else if (modelMessage != null) {
                                    // A non-Success reply shows the server's error message, but
                                    // only when one is present.
                                    val message = modelMessage.status?.error?.message
                                    if (message != null) {
                                        Handler(Looper.getMainLooper()).post(
                                            Runnable {
                                                Toast.makeText(
                                                    application,
                                                    message, Toast.LENGTH_SHORT
                                                ).show()
                                            })
                                    }
                                }
                            } catch (e: Exception) {
                                // errors in the response body are ignored
                            }
                        } else {
                            Handler(Looper.getMainLooper()).post(ErrorToastRunnable(application))
                        }
                    }
                } catch (e: Exception) {
                    // io coroutines
                    Handler(Looper.getMainLooper()).post(ErrorToastRunnable(this@ApplyLeaveVM.application))
                    // Failures before or during the upload, such as preference, file or connection
                    // errors, show the generic error toast and hide the spinner.
                    progress.visibility.set(View.GONE)
                }
            }
    }

    /**
     * Handles header clicks passed in through listItem.
     */
    override fun onHeaderClick(button: View, id: Int) {
        when (id) {
            // Only id 102 raises headerClickEvent; other ids are ignored.
            102 -> headerClickEvent.value = true
        }
    }
}
