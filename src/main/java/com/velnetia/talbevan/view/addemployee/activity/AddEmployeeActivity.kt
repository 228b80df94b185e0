/*
 * Screen for adding a new employee or editing an existing one, passed in as a parcelable
 * "Employee" extra. In edit mode onCreate copies the employee's Aadhaar number (masked), names,
 * company, location, department, designation, shift plan, holiday calendar, joining date, face
 * image and devices into the form and into public ID fields; in add mode it locks the form except
 * the employee ID field. In both modes it observes the view model's LiveData through per-emission
 * handler objects that receive this activity, and it asks the view model to load the lookup lists.
 * The autocomplete setup methods narrow companies by locationId and departments and designations
 * by companyId. Results from the camera (101), the device picker (102) and the Aadhaar consent
 * screen (2100) all arrive in onResultReceived, which uploads the face, refreshes the device
 * summary or fills the name fields and sends an Aadhaar transaction request through the view
 * model.
 */
package com.velnetia.talbevan.view.addemployee.activity

import android.app.DatePickerDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.gson.GsonBuilder
import com.velnetia.talbevan.R
import com.velnetia.talbevan.camerax.CameraActivity
import com.velnetia.talbevan.model.addemployee.AadhaarTransactionRequest
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.designation.Designation
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.model.employee.Employee
import com.velnetia.talbevan.model.holiday.HolidayCalendar
import com.velnetia.talbevan.model.location.Location
import com.velnetia.talbevan.model.shiftplan.ShiftPlan
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.network.ApiKeyInterceptor as RequestInterceptor
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import com.squareup.picasso.Picasso
import app.databinding.AddEmployeeBinding
import ui.listeners.ViewClickListener
import app.image.WatermarkUtils
import app.listeners.AddEmployeeDateListener
import app.listeners.CompanyItemListener
import app.listeners.DesignationLeaveItemListener
import app.listeners.EmployeeIdWatcher
import app.listeners.HolidayDepartmentItemListener
import app.listeners.InjectableActivity
import logging.LogFileUtils
import preferences.PreferenceStore
import app.ui.clicks.MultiClickListener
import app.util.AppUtils
import app.util.DateUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.json.JSONException
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import sdk.zoop.one.offline_aadhaar.zoopActivity.ZoopConsentActivity
import java.io.File
import java.util.Calendar
import java.util.concurrent.TimeUnit

/**
 * onResultReceived is overridden from InjectableActivity and receives every result for the request
 * codes started from this screen.
 */
class AddEmployeeActivity : InjectableActivity() {

    lateinit var binding: AddEmployeeBinding
    @JvmField var companies = ArrayList<Company>()
    /**
     * Starts as the same list instance as companies; setupCompanyAutocomplete replaces it, and the
     * company adapter lists names in this list's order, so a dropdown position matches an index
     * here.
     */
    @JvmField var filteredCompanies: List<Company> = companies
    var departments = ArrayList<Department>()
    var designations = ArrayList<Designation>()
    var locations = ArrayList<Location>()
    var devices = ArrayList<Device>()
    var shiftPlans = ArrayList<ShiftPlan>()
    var holidayCalendars = ArrayList<HolidayCalendar>()

    /**
     * Stays 0 in add mode and takes employee.id only when an Employee extra is present.
     */
    var employeeId = 0
    /**
     * Selected IDs for the form; companyId and locationId use 0 for none, the string IDs use an
     * empty string, and dateOfJoining is kept as dd/MM/yyyy text.
     */
    @JvmField var companyId = 0
    @JvmField var departmentId = ""
    @JvmField var designationId = ""
    @JvmField var locationId = 0
    @JvmField var shiftPlanId = ""
    @JvmField var holidayCalendarId = ""
    @JvmField var dateOfJoining = ""
    private var employee: Employee? = null
    var isEmployeeLoaded = false
    /**
     * Set to true only while filling the form from an Employee extra; onCreate then skips the
     * employee ID watcher, the default date and disableFormFields.
     */
    var isEditMode = false
    /**
     * Stays true for a new employee; in edit mode a null active flag becomes false because of the
     * == true comparison.
     */
    var isActive = true
    /**
     * Identifiers of the stored face image, filled in edit mode; faceId is passed with every
     * uploadFaceImage call, and all three stay empty for a new employee.
     */
    @JvmField var faceId = ""
    @JvmField var baseFilePath = ""
    @JvmField var relativeFilePath = ""

    val viewModel: AddEmployeeVM by viewModels()

    /**
     * Turns the Aadhaar text back into a number: empty text or the not-available string gives 0,
     * otherwise every X in either case is removed before parsing, so "XXXXXXXX1234" gives 1234.
     * Any other non-digit makes toLong throw NumberFormatException.
     */
    fun parseAadhaarNumber(): Long {
        return with(binding) {
            val rawValue = nameInput.text.toString().trim()
            if (rawValue.isEmpty() ||
                rawValue == getString(R.string.not_available_)
            ) {
                0L
            } else {
                rawValue
                    .replace("X", "", ignoreCase = true)
                    .toLong()
            }
        }
    }

    companion object Launcher {
        /**
         * A null employee still goes into the intent, and getParcelableExtra in onCreate then
         * returns null, so the screen opens in add mode.
         */
        fun start(context: Context, employee: Employee?) {
            val intent = Intent(context, AddEmployeeActivity::class.java)
            intent.putExtra("Employee", employee)
            context.startActivity(intent)
        }
    }

    /**
     * The order matters: binding must exist before observers or the edit-mode fill touch views,
     * the fill runs before the lookup fetches, and disableFormFields runs last so nothing later
     * re-enables fields in add mode.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // DataBinding Setup
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_employee)
        binding.activity = this
        binding.viewModel = viewModel


        // Null when the extra is missing, which leaves every edit-mode branch below skipped.
        employee = intent.getParcelableExtra("Employee")
        employee?.let {
            // Only the header title changes here; edit mode itself is switched on further down.
            viewModel.headerHandler.title.set(getString(R.string.edit_employee))
        }

        // Each emission builds a new handler object bound to this activity and invokes it with the
        // emitted value, so no handler keeps state between emissions.
        viewModel.headerClickEvent.observe(this) {
            ExitOnSaveObserver(this)(it)
        }
        viewModel.companies.observe(this) {
            CompaniesObserver(this)(it)
        }
        viewModel.departments.observe(this) {
            DepartmentsObserver(this)(it)
        }
        viewModel.designations.observe(this) {
            DesignationsObserver(this)(it)
        }

        viewModel.locations.observe(this) {
            LocationsObserver(this)(it)
        }
        viewModel.shiftPlans.observe(this) {
            ShiftPlansObserver(this)(it)

        }
        viewModel.holidayCalendars.observe(this) {
            HolidayCalendarsObserver(this)(it)
        }
        viewModel.submitEvent.observe(this) {
            AddEmployeeActivitySetViewModel9(this)(it)
        }
        viewModel.resetEvent.observe(this) {
            FinishOnUpdateObserver(this)(it)
        }
        viewModel.progress.observe(this) {
            EmpIdErrorObserver(this)(it)
        }
        viewModel.faceUploadProgress.observe(this) {
            PhotoIconObserver(this)(it)
        }
        WatermarkUtils.getMediaDirectory(
            applicationContext,
            getString(R.string.employees)
        ).absolutePath
        // The whole fill is in one try, so an exception stops filling at that point and leaves the
        // remaining fields at their defaults; the fetches after the block still run.
        employee?.let { employee ->
            try {
                isEditMode = true
                employeeId = employee.id
                val accountId = employee.accountId
                with(binding) {
                    // A positive number is shown behind eight X's, for example 1234 becomes
                    // "XXXXXXXX1234", which parseAadhaarNumber strips back; null or a value of 0
                    // or less shows the not-available text, which parses to 0.
                    nameInput.setText(employee.aadhaarNumber?.takeIf { it > 0 }
                        ?.let { "XXXXXXXX" + employee.aadhaarNumber }
                        ?: getString(R.string.not_available_))
                    // The employee ID is shown but both the input and its layout are disabled, so
                    // it cannot change in edit mode.
                    emailInput.setText(employee.empId)
                    emailInput.isEnabled = false
                    emailLayout.isEnabled = false
                    phoneInput.setText(employee.firstName)
                    addressInput.setText(employee.lastName)
                    // Shows the clear-image icon up front; loadProfileImage below resets it from
                    // the image URL when an image is found.
                    cameraIcon.setImageResource(R.drawable.ic_clear_image)
                }
                // Without a company, companyId stays 0, which makes the department and designation
                // lists unfiltered.
                companyId = employee.company?.companyId ?: 0
                binding.companyInput.setText(employee.company?.companyName)

                isActive = employee.active == true

                employee.location?.let {
                    locationId = it.locationId
                    it.locationName?.let { name ->
                        binding.locationInput.setText(name)
                    }
                }

                employee.department?.let {
                    // Department, designation, shift plan and calendar IDs are kept as strings, so
                    // the numeric IDs are converted here.
                    departmentId = it.departmentId.toString()
                    it.departmentName?.let { name ->
                        binding.departmentInput.setText(name)
                    }
                }

                employee.designation?.let {
                    designationId = it.designationId.toString()
                    it.designationName?.let { name ->
                        binding.designationInput.setText(name)
                    }
                }

                employee.shiftPlan?.let {
                    shiftPlanId = it.id.toString()
                    it.shiftPlanName?.let { name ->
                        binding.shiftPlanInput.setText(name)
                    }
                }

                employee.holidayCalendar?.let {
                    holidayCalendarId = it.id.toString()
                    it.calenderName?.let { name ->
                        binding.holidayCalendarInput.setText(name)
                    }
                }

                employee.dateOfJoining?.let {
                    // A value with a dash is taken as yyyy-MM-dd and converted to dd/MM/yyyy; any
                    // other value is shown and stored unchanged.
                    val dateToShow = if (it.contains("-")) {
                        DateUtils.convertDateFormat(
                            "yyyy-MM-dd",
                            "dd/MM/yyyy",
                            it
                        )
                    } else it
                    binding.dateOfJoiningInput.setText(dateToShow)
                    dateOfJoining = dateToShow
                }

                // The single image wins whenever it is set; the list is used only when the single
                // image is null and the list has entries, and then only its first item. With both
                // missing nothing is loaded and faceValid is left as it was.
                if (employee.s3BucketImage != null || employee.s3BucketImageUrls.isNullOrEmpty()) {
                    employee.s3BucketImage?.let { imageUrl ->
                        faceId = imageUrl.faceId ?: ""
                        baseFilePath = imageUrl.baseFilePath ?: ""
                        relativeFilePath = imageUrl.relativeFilePath ?: ""
                        loadProfileImage(imageUrl.imageUrl ?: "")
                        viewModel.faceValid = true
                    }
                } else {
                    val imageUrl = employee.s3BucketImageUrls!![0]
                    faceId = imageUrl.faceId ?: ""
                    baseFilePath = imageUrl.baseFilePath ?: ""
                    relativeFilePath = imageUrl.relativeFilePath ?: ""
                    loadProfileImage(imageUrl.imageUrl ?: "")
                    viewModel.faceValid = true
                }

                // The employee's list replaces the field only when present; updateDeviceSummary
                // runs either way and hands the current list to the view model.
                employee.devices?.let {
                    devices = it as ArrayList<Device>
                }
                updateDeviceSummary()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

        }

        // These four lists are always fetched; shift plans and holiday calendars are fetched, and
        // their layouts shown, only when the preference feature flag is on.
        viewModel.fetchLocations()
        viewModel.fetchCompanyList()
        viewModel.fetchDepartments()
        viewModel.fetchDesignations()

        val prefService = PreferenceStore.getInstance(this)
        if (prefService.isFeatureEnabled()) {
            binding.shiftPlanLayout.visibility = View.VISIBLE
            binding.holidayCalendarLayout.visibility = View.VISIBLE
            viewModel.fetchShiftPlans()
            viewModel.fetchHolidayCalendar()
        }

        // In add mode the employee ID field gets a watcher holding this activity, and the joining
        // date defaults to today in dd/MM/yyyy.
        if (!isEditMode) {
            // Watch the typed employee ID
            binding.emailInput.addTextChangedListener(EmployeeIdWatcher(this))
            val currentDate = DateUtils.formatDate("dd/MM/yyyy", Calendar.getInstance().time)
            binding.dateOfJoiningInput.setText(currentDate)
            dateOfJoining = currentDate
        }

        binding.deviceInput.setOnClickListener(
            MultiClickListener(this, 2)
        )
        binding.cameraIcon.setOnClickListener(
            ViewClickListener(this, 2)
        )

        // Locks the form for a new employee until other code enables it again.
        if (!isEditMode) {
            disableFormFields()
        }
    }

    /**
     * Because emailLayout gets !isEditMode, a call in add mode leaves the employee ID field as the
     * only enabled input, while every other layout, the form container and the save button are
     * disabled.
     */
    fun disableFormFields() {
        with(binding) {
            emailLayout.isEnabled = !isEditMode
            phoneLayout.isEnabled = false
            addressLayout.isEnabled = false
            locationLayout.isEnabled = false
            companyLayout.isEnabled = false
            departmentLayout.isEnabled = false
            deviceLayout.isEnabled = false
            dateOfJoiningLayout.isEnabled = false
            shiftPlanLayout.isEnabled = false
            holidayCalendarLayout.isEnabled = false
            designationLayout.isEnabled = false
            formContainer.isEnabled = false
            saveButton.isEnabled = false
        }
    }

    override fun onResultReceived(data: Intent?, requestCode: Int, resultCode: Int) {
        try {
            // Camera and device results are used only with RESULT_OK, while the Aadhaar branch
            // below also handles cancel and custom result codes.
            if (resultCode == RESULT_OK) {
                if (requestCode == 101) {
                    // The camera returns the image location as a string under "data"; a missing or
                    // empty value is ignored.
                    data?.getStringExtra("data")?.takeIf { it.isNotEmpty() }?.run {
                        handleImagePath(this)
                    }
                }

                if (requestCode == 102) {
                    // A missing "Devices" list makes !! throw, which lands in the outer catch and
                    // shows the image-capture error toast.
                    devices = data?.getParcelableArrayListExtra("Devices")!!
                    updateDeviceSummary()
                }
            }

            getString(R.string.no_data_recevied)
            // The consent screen answers with RESULT_CANCELED or with the codes 200 and 400; if
            // its type extra is missing, apiType keeps the text "null" and that text is shown in
            // the final toast.
            if (requestCode == 2100 && data != null) {
                var apiType = "null"
                if (data.hasExtra("zoop_request_type")) {
                    apiType = data.getStringExtra("zoop_request_type") ?: apiType
                }
                // After the cancel toast the type checks still run, but a cancel code matches
                // neither 200 nor 400, so nothing more happens for OFFLINE_AADHAAR.
                if (resultCode == RESULT_CANCELED) {
                    val cancelMessage = getString(R.string.aadhaar_verify_cancelled)
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this, cancelMessage, Toast.LENGTH_SHORT).show()
                    }
                }
                if (apiType.equals("OFFLINE_AADHAAR", ignoreCase = true)) {
                    // On 200 the JSON result goes to handleAadhaarResponse; a parse error is only
                    // printed.
                    if (resultCode == 200) {
                        val result = data.getStringExtra("ZOOP_RESULT")
                        try {
                            val response = JSONObject(result)
                            handleAadhaarResponse(response)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                    // On 400 the parse is outside an inner try, so invalid JSON reaches the outer
                    // catch; otherwise "message" is shown when present, else "sdk_response".
                    if (resultCode == 400) {
                        val response = data.getStringExtra("ZOOP_RESULT")
                        val result = JSONObject(response)
                        if (result.has("message")) {
                            val message = "" + result.optString("message")
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                            }
                        } else {
                            val sdkResponse = "" + result.optString("sdk_response")
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(this, sdkResponse, Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                } else {
                    // Any other request type is shown to the user as its type string.
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this, apiType, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        } catch (e: Exception) {
            // Every failure in this method, including ones raised inside handleAadhaarResponse
            // that it does not catch, ends in this one toast.
            val errorMessage = getString(R.string.error_occurred_while_capturing_image)
            Handler(Looper.getMainLooper())
                .post { Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show() }
        }
    }

    /**
     * Works in two phases: first fills the form from transaction_data, then, if the result has an
     * id, sends the basic info to the view model. A missing transaction_data or a JSON error in
     * the first phase returns before anything is sent.
     */
    private fun handleAadhaarResponse(resultData: JSONObject) {
        val kycData: JSONObject
        var uidNumber = ""
        // Stays an empty JSON object when BasicInfo is absent, so the request then carries only
        // the UID, if one was found.
        var kycResponse = JSONObject()
        var transactionId = ""
        try {
            if (!resultData.has("transaction_data"))
                return
            kycData = resultData.getJSONObject("transaction_data")
            transactionId = resultData.optString("id")

            with(binding) {
                if (kycData.has("AadhaarInfo")) {
                    // The AadhaarInfo value replaces the masked text in nameInput and gets the
                    // verified icon.
                    uidNumber = kycData.optString("AadhaarInfo")
                    nameInput.setText(uidNumber)
                    nameInput.setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, R.drawable.ic_aadhaar_ok, 0
                    )
                }

                if (kycData.has("BasicInfo")) {
                    kycResponse = kycData.getJSONObject("BasicInfo")
                    val fullName = kycResponse.optString("Name")

                    // A name with no space goes wholly into the first-name input and leaves the
                    // last-name input as it was; otherwise it splits at the last space, so "A B C"
                    // gives "A B" and "C".
                    if (!fullName.contains(" ")) {
                        phoneInput.setText(fullName)
                    } else {
                        try {
                            val lastSpaceIndex = fullName.lastIndexOf(" ")
                            val firstName = fullName.substring(0, lastSpaceIndex)
                            val lastName = fullName.substring(lastSpaceIndex + 1)

                            phoneInput.setText(firstName)
                            addressInput.setText(lastName)
                        } catch (ex: Exception) {
                            LogFileUtils.logError(ex.toString())
                        }
                    }
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
            return
        }

        try {
            // A blank id means no request is sent, even when the form was filled.
            if (!transactionId.isBlank()) {
                if (!uidNumber.isBlank()) {
                    kycResponse.put("UID", uidNumber)
                }

                val pref = PreferenceStore.getInstance(applicationContext)
                // An empty stored account ID becomes 0; a non-numeric one makes parseInt throw
                // NumberFormatException, which the JSONException catch here does not catch.
                val accountId = pref.get("custom:X-AccountID")
                val resultAccountId = if (accountId.isNotEmpty()) {
                    Integer.parseInt(accountId)
                } else {
                    0
                }

                val kycInfo = kycResponse.toString()
                val transactionRequest = AadhaarTransactionRequest(
                    accountId = resultAccountId,
                    transactionId = transactionId,
                    aadhaarDetails = kycInfo
                )
                // The BasicInfo object, with UID added, is sent as one JSON string in
                // aadhaarDetails.
                viewModel.requestAadhaarTransaction(transactionRequest)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Shows the captured image at once with Glide from the URI, then uploads the file through the
     * view model with the current faceId and companyId; a null path only shows a toast.
     */
    private fun handleImagePath(result: String) {
        val uri = Uri.parse(result)
        val path = uri?.path
        if (path != null) {
            try {
                val file = File(path)
                Glide.with(binding.profileImage).asDrawable().load(uri)
                    .into(binding.profileImage)
                // The upload runs in lifecycleScope, so the coroutine is cancelled when this
                // activity is destroyed.
                lifecycleScope.launch {
                    viewModel.uploadFaceImage(file, faceId, companyId)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // If loading or launching throws, the upload is still called directly, outside a
                // coroutine.
                viewModel.uploadFaceImage(File(path), faceId, companyId)
            }
        } else {
            val errorMessage = getString(R.string.image_not_found)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Starts offline Aadhaar verification: with no network it only shows a toast; otherwise it
     * shows progress, asks the gateway to create a transaction and opens the consent screen with
     * its id under request code 2100.
     */
    fun initAadhaarGateway(view: View) {
        if (!AppUtils.isNetworkAvailable(this)) {
            val message = getString(R.string.no_internet)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
            }
            return
        }
        viewModel.progressVM.visibility.set(View.VISIBLE)
        val params = HashMap<String, String?>()
        // The "talbevan.server" system property, when set, replaces the default gateway address
        // for both the response URL and the Retrofit base URL.
        params["response_url"] = System.getProperty("talbevan.server", "https://prod.aadhaarapi.com")
        params["purpose"] = "employee verify"
        params["face_match"] = "N"

        // The Aadhaar gateway client is built once and kept on the service companion
        if (CAApiService.aadhaarInstance == null) {
            val requestInterceptor = RequestInterceptor(this)
            val loggingInterceptor = HttpLoggingInterceptor()
            // Logging is set to NONE, so the logging interceptor writes nothing.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .addInterceptor(requestInterceptor)
                .retryOnConnectionFailure(true)
                .connectTimeout(60L, TimeUnit.SECONDS)
                .readTimeout(60L, TimeUnit.SECONDS)
                .writeTimeout(60L, TimeUnit.SECONDS)
                .build()
            val gson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").create()
            CAApiService.aadhaarInstance = Retrofit.Builder()
                .baseUrl(System.getProperty("talbevan.server", "https://prod.aadhaarapi.com"))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .client(client)
                .build()
                .create(CAApiService::class.java)
        }
        val service = CAApiService.aadhaarInstance!!

        CompositeDisposable().add(
            service.aadhaarInit(params)!!
                .subscribeOn(AppUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    try {
                        if (response!!.isSuccessful) {
                            val aadhaarInit = response.body()
                            val intent = Intent(this, ZoopConsentActivity::class.java)
                            // A null body or id makes !! throw; that is swallowed by the empty
                            // catch, and the progress indicator is still hidden in finally.
                            intent.putExtra("zoop_transaction_id", aadhaarInit?.id!!)
                            // These extras set the request type to OFFLINE_AADHAAR, which is the
                            // type onResultReceived checks before handling codes 200 and 400.
                            intent.putExtra("zoop_env", "QT_P")
                            intent.putExtra("zoop_request_type", "OFFLINE_AADHAAR")
                            intent.putExtra("zoop_is_assist_mode_only", false)
                            intent.putExtra("isShareCodePrefill", true)
                            returnResult(2100, intent)
                        } else {
                            // An unsuccessful HTTP response shows its status message and no
                            // consent screen is opened.
                            val message = response.message()
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                            }
                        }
                    } catch (e: Exception) {
                        // Failures are dropped; the progress indicator is still hidden below
                    } finally {
                        viewModel.progressVM.visibility.set(View.GONE)
                    }
                }, {
                    // A network or stream error hides progress and shows a generic message.
                    viewModel.progressVM.visibility.set(View.GONE)
                    val message = getString(R.string.something_went_wrong)
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                    }
                })
        )
    }

    /**
     * Opens CameraActivity with request code 101, whose result onResultReceived passes to
     * handleImagePath.
     */
    fun onClickingCamera(view: View) {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("action_type", "add_user")
        returnResult(101, intent)
    }

    fun onDateOfJoiningClick(view: View) {
        val inputManager =
            getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view, a fresh View has no window token, and hiding the keyboard then
        // does nothing.
        inputManager.hideSoftInputFromWindow(
            (currentFocus ?: View(this)).windowToken,
            0
        )
        val calendar = Calendar.getInstance()
        val y = calendar.get(Calendar.YEAR)
        val m = calendar.get(Calendar.MONTH)
        val d = calendar.get(Calendar.DAY_OF_MONTH)
        // The picker opens on today's date, and the selection goes to AddEmployeeDateListener,
        // which gets the same calendar and this activity.
        val picker =
            DatePickerDialog(this, R.style.DatePickerTheme,
                AddEmployeeDateListener(
                    calendar,
                    this
                ), y, m, d)
        picker.show()
        // The dialog buttons exist only after show(), so the colours are set after it.
        picker.getButton(DatePickerDialog.BUTTON_NEGATIVE).setTextColor(
            ContextCompat
                .getColor(this, R.color.dark_sky_blue)
        )
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).setTextColor(
            ContextCompat
                .getColor(this, R.color.dark_sky_blue)
        )
    }

    /**
     * With a location chosen, only companies that list that location stay, and companies with a
     * null location list are dropped; for example, locationId 7 with companies listing (7, 9), (3)
     * and null leaves only the first. With locationId 0 every company is offered.
     */
    fun setupCompanyAutocomplete() {
        filteredCompanies = if (locationId > 0) {
            companies.filter { company ->
                company.locations?.any { it.locationId == locationId } ?: false
            }
        } else {
            companies
        }
        val companyAdapter =
            ArrayAdapter(this, R.layout.autocomplete_item, filteredCompanies.map { it.companyName })
        binding.companyInput.setAdapter(companyAdapter)

        binding.companyInput.setOnItemClickListener(
            CompanyItemListener(
               this
            )
        )
    }

    /**
     * Departments are narrowed to the chosen company, or all are offered when companyId is 0; the
     * listener gets a copy of the same list the adapter was built from, so positions match.
     */
    fun setupDepartmentAutocomplete() {
        val filteredDepartments = if (companyId > 0) {
            departments.filter { it.companyId == companyId }
        } else {
            departments
        }
        val departmentAdapter =
            ArrayAdapter(
                this,
                R.layout.autocomplete_item,
                filteredDepartments.map { it.departmentName }
            )
        binding.departmentInput.setAdapter(departmentAdapter)
        binding.departmentInput.setOnItemClickListener(
            HolidayDepartmentItemListener(
                this,
                ArrayList(filteredDepartments),
                1
            )
        )
    }

    /**
     * Same narrowing by companyId as departments, but the listener gets the filtered list itself
     * rather than a copy.
     */
    fun setupDesignationAutocomplete() {
        val filteredDesignations = if (companyId > 0) {
            designations.filter { it.companyId == companyId }
        } else {
            designations
        }
        val designationAdapter = ArrayAdapter(
            this,
            R.layout.autocomplete_item,
            filteredDesignations.map { it.designationName }
        )
        binding.designationInput.setAdapter(designationAdapter)
        binding.designationInput.setOnItemClickListener(
            DesignationLeaveItemListener(
                this,
                filteredDesignations,
                0
            )
        )
    }

    /**
     * Hands the current list to the view model and summarises it: three devices show the first
     * name with " (+2 others)", one shows its name, none gives empty text.
     */
    private fun updateDeviceSummary() {
        viewModel.devices = devices
        val count = devices.size
        binding.deviceInput.setText(
            when {
                count > 1 -> devices[0].deviceName + " (+" + (count - 1) + " others)"
                count == 1 -> devices[0].deviceName
                else -> ""
            }
        )
    }

    /**
     * A blank URL loads a null path, so the view shows the default icon; a failed load shows the
     * same icon.
     */
    fun loadProfileImage(imageUrl: String) {
        imageUrl.takeIf { it.isNotBlank() }?.let {
            Picasso.get()
                .load(it)
                .placeholder(R.drawable.ic_default_icon)
                .error(R.drawable.ic_default_icon)
                .into(binding.profileImage, null)
        } ?: Picasso.get()
            .load(null as String?)
            .placeholder(R.drawable.ic_default_icon)
            .error(R.drawable.ic_default_icon)
            .into(binding.profileImage, null)

        // Only a non-blank URL that does not contain "placeholder.png" counts as a real photo: it
        // gets the clear icon and sets busy to true, while anything else gets the add icon and
        // sets busy to false.
        if (imageUrl.isNotBlank() && !imageUrl.contains("placeholder.png")) {
            binding.cameraIcon.setImageResource(R.drawable.ic_clear_image)
            viewModel.busy = true
        } else {
            binding.cameraIcon.setImageResource(R.drawable.ic_add_img)
            viewModel.busy = false
        }
    }
}
