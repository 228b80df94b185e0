/*
 * Collects a leave application for a chosen company and employee, uploads supporting documents,
 * checks the requested days against the selected leave balance and hands the request to
 * ApplyLeaveVM. onCreate binds the layout to the view model and requests the company list when a
 * network is available. It then observes the view model's LiveData to fill the company, employee
 * and leave-type dropdowns and to react to upload, submit, OTP and completion events. Camera and
 * gallery picks return through onResultReceived keyed by 101 or 103, and each file is uploaded for
 * the current employeeId; the upload result is appended to the document preview list. Selection
 * state such as employeeId, leaveTypeId, startDate, endDate and the day types lives in public
 * fields, and this activity is passed to each listener it creates.
 */
package com.velnetia.talbevan.view.leave

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.ui.clicks.ActionClickListener
import app.ui.clicks.MultiClickListener
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velnetia.talbevan.R
import com.velnetia.talbevan.camerax.CameraActivity
import com.velnetia.talbevan.model.document.UploadedDocumentUrl
import com.velnetia.talbevan.model.leave.ApplyLeaveRequest
import com.velnetia.talbevan.model.leave.ApplyLeaveRequestType
import com.velnetia.talbevan.viewmodel.leave.ApplyLeaveVM
import app.leave.ApplyLeaveCompaniesConsumer
import app.leave.ApplyLeaveErrorConsumer
import app.databinding.ApplyLeaveBindingBase
import image.ImageUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.listeners.DesignationLeaveItemListener
import app.listeners.LocationCompanyItemListener
import app.listeners.ShiftEmployeeItemListener
import app.leave.ui.EndDateTypeClickListener
import app.leave.ui.HiltApplyLeaveActivity
import app.leave.ui.LeaveSearchWatcher
import ui.listeners.ViewClickListener
import preferences.PreferenceStore
import app.util.AppUtils
import app.util.DateUtils
import java.io.File
import java.io.IOException
import java.util.Calendar

class ApplyLeaveActivity : HiltApplyLeaveActivity(), DocumentPreviewAdapter.OnRemoveListener {
    companion object {
        /**
         * Builds an explicit intent with no extras; the caller learns of success only through
         * RESULT_OK, which the applySuccess, requestCompleted and non-OTP leaveSubmitted paths set
         * before finishing.
         */
        fun createIntent(context: Context): Intent {
            val intent = Intent(context, ApplyLeaveActivity::class.java)
            return intent
        }
    }
    val viewModel: ApplyLeaveVM by viewModels()
    lateinit var binding: ApplyLeaveBindingBase
    lateinit var mBinding: ApplyLeaveBindingBase
    private val documentAdapter by lazy { DocumentPreviewAdapter(this) }
    /**
     * selectDropdownItem indexes straight into this list, so its order fixes which index shows
     * which label.
     */
    @JvmField val halfDayOptions = arrayListOf("FULL DAY", "FIRST HALF", "SECOND HALF")
    @JvmField var startDate = Calendar.getInstance()
    @JvmField var endDate = Calendar.getInstance()
    /**
     * Stays -1 until an employee is picked; onSubmitClick refuses any value of 0 or below, but the
     * uploads in onResultReceived pass it as it stands.
     */
    @JvmField var employeeId = -1
    @JvmField var employeeName = ""
    @JvmField var leaveTypeId = -1
    @JvmField var leaveUnit = ""
    /**
     * In onSubmitClick a start day type of 3 counts as a whole day and any other value as half, so
     * this default makes the start day count 1.0.
     */
    @JvmField var startDayType = 3
    /**
     * Read only when the end date differs from the start date; with this default of 0 that end day
     * counts 0.5 until a listener sets 3.
     */
    @JvmField var endDayType = 0
    val handler = Handler(Looper.getMainLooper())

    /**
     * Branches on the request type stored before launch, not on the intent contents; types other
     * than 101 and 103 are ignored.
     */
    override fun onResultReceived(data: Intent?, type: Int, resultCode: Int) {
        when (type) {
            101 -> {
                // The camera branch does not look at resultCode; it uploads whenever the "data"
                // string extra is present and non-empty.
                if (data != null) {
                    val uri = data.getStringExtra("data")
                    if (!uri.isNullOrEmpty()) {
                        val pdfUri = Uri.parse(uri.toString())
                        val file = pdfUri.path?.let { path -> File(path) }
                        file?.let { viewModel.uploadDocuments(employeeId, it) }
                    }
                }
            }

            103 -> {
                // The gallery branch resolves the picked content URI to a file path and uploads
                // only a file that exists on disk.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    val uri = data.data
                    try {
                        val path = uri?.let {
                            ImageUtils.getPathFromUri(this@ApplyLeaveActivity, it)
                        }
                        if (path != null) {
                            val file = File(path)
                            if (file.exists()) {
                                viewModel.uploadDocuments(employeeId, file)
                            }
                        }
                    } catch (exception: IOException) {

                    }
                }
            }
        }
    }

    /**
     * Passing false to setText keeps the new text from filtering the dropdown; index must be 0, 1
     * or 2 or the list lookup throws.
     */
    fun selectDropdownItem(view: AutoCompleteTextView, index: Int) {
        view.setText(halfDayOptions[index], false)
        view.setListSelection(index)
        view.performCompletion()
    }

    /**
     * Drops the leave-type adapter so stale balances can no longer be picked, and clears the
     * preview documents before resetting dates and day types.
     */
    fun clearForm() {
        leaveTypeId = -1
        viewModel.leaveTypeText.set("")
        binding.mDropdown4.setAdapter(null)
        documentAdapter.setDocuments(null)
        resetDayTypes()
    }

    /**
     * Blanking fromDate and toDate makes submit validation stop at the date checks until new dates
     * are chosen; the startDate and endDate calendars keep their values.
     */
    fun resetDayTypes() {
        startDayType = 3
        viewModel.fromDate.set("")
        viewModel.startDayTypeText.set("")
        endDayType = 0
        viewModel.toDate.set("")
        viewModel.endDayTypeText.set("")
    }

    /**
     * Fills mDropdown3 with the three day-type labels and attaches EndDateTypeClickListener.
     */
    fun setupEmployeeDropdown() {
        val adapter = ArrayAdapter(this, R.layout.autocomplete_item, halfDayOptions)
        binding.mDropdown3.setAdapter(adapter)
        binding.mDropdown3.setOnItemClickListener(EndDateTypeClickListener(this))
    }

    override fun onCreate(state: Bundle?) {
        super.onCreate(state)
        // binding must be assigned here, before any observer or listener below touches it;
        // mBinding refers to the same object.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_apply_leave)
        mBinding = binding
        binding.setVm(viewModel)
        // This default matters at submit time: with the second option checked a submitted leave
        // finishes without OTP, and isPartialDebit can become true.
        binding.mRadioSecond.isChecked = true
        binding.mRecyclerView.adapter = documentAdapter
        val vm = viewModel
        // Without a network the company list is never requested, so mDropdown1 stays empty for
        // this screen.
        if (!AppUtils.isNetworkAvailable(vm.application)) {
            val application = vm.application
            android.support.v4.media.c.j(
                application.getString(R.string.no_internet), application, 12,
                Handler(Looper.getMainLooper())
            )
        } else {
            // The fetch runs on the scheduler from AppUtils and the consumers run on the main
            // thread; the !! throws if the service returns null.
            val disposable = vm.caApiService.getCompanyLists()!!
                .subscribeOn(AppUtils.getScheduler())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ApplyLeaveCompaniesConsumer<Any>(vm), ApplyLeaveErrorConsumer<Any>(vm))
            CompositeDisposable().add(disposable)
        }
        // Resetting the event to false before going back stops LiveData from replaying true to a
        // new observer, such as after rotation.
        viewModel.headerClickEvent.observe(this) { aBoolean ->
            if (aBoolean == true) {
                viewModel.headerClickEvent.value = false
                onBackPressed()
            }
        }

        // Entries read "displayId-name", for example "C01-North", and the listener gets the same
        // result list so a clicked position maps to the same company.
        viewModel.companies.observe(this) { result ->
            val companiesList = mutableListOf<String>()
            for (company in result) {
                companiesList.add(company.companyDisplayId + "-" + company.companyName)
            }
            val adapter = ArrayAdapter(this, R.layout.autocomplete_item, companiesList)
            binding.mDropdown1.setAdapter(adapter)
            binding.mDropdown1.setOnItemClickListener(
                LocationCompanyItemListener(
                    this,
                    result, 1
                )
            )
        }

        // An empty list shows a message and closes the popup, but still installs an empty adapter,
        // so the earlier employee choices disappear.
        viewModel.employees.observe(this) { result ->
            if (result.isEmpty()) {
                val message = getString(R.string.employee_not_mapped_with_selected_company)
                if (message.isNotEmpty()) {
                    Toast.makeText(this@ApplyLeaveActivity, message, Toast.LENGTH_SHORT).show()
                }
                binding.tvEmployeeId.dismissDropDown()
            }
            val employeesList = mutableListOf<String>()
            for (employee in result) {
                employeesList.add(employee.empId + " | " + employee.firstName + " " + employee.lastName)
            }
            val adapter = ArrayAdapter(this, R.layout.autocomplete_item, employeesList)
            binding.tvEmployeeId.setAdapter(adapter)
            binding.tvEmployeeId.setOnItemClickListener(
                ShiftEmployeeItemListener(
                    this,
                    result, 1
                )
            )
            binding.tvEmployeeId.showDropDown()
        }

        // Each entry is the leave name followed by its count, for example "Casual (4.5) ", and the
        // listener receives the same list so positions line up.
        viewModel.balances.observe(this) { leaveBalances ->
            val leaveList = mutableListOf<String>()
            for (balance in leaveBalances) {
                leaveList.add(balance.leaveType?.leaveName + " (" + balance.leaveCount + ") ")
            }
            val adapter = ArrayAdapter(this, R.layout.autocomplete_item, leaveList)
            binding.mDropdown4.setAdapter(adapter)
            binding.mDropdown4.setOnItemClickListener(
                DesignationLeaveItemListener(
                    leaveBalances,
                    this, 1
                )
            )
        }
        // Null emissions are skipped; for a non-null item the extension is taken from the last
        // dot, keeping the dot, so "docs/a.b.pdf" gives ".pdf", a path without a dot gives an
        // empty type, and a null path leaves type null.
        viewModel.uploadedDocument.observe(this) { item ->
            run {
                item?.let {
                    val type = item.relativeFilePath?.let {
                        val indexOf = item.relativeFilePath?.lastIndexOf(".")
                        if (indexOf!! >= 0) {
                            item.relativeFilePath!!.substring(indexOf)
                        } else {
                            ""
                        }
                    }
                    it.type = type
                    it.fileName = ImageUtils.getFileName(item.relativeFilePath)
                    // Appending to the adapter's list and notifying the last index inserts the row
                    // without rebinding the existing ones.
                    documentAdapter.documents.add(it)
                    documentAdapter.notifyItemInserted(documentAdapter.itemCount - 1)
                }
            }
        }
        viewModel.applySuccess.observe(this) { aBoolean ->
            if (aBoolean) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // Setting the flag back to false after showing the dialog stops a replayed true from
        // opening a second copy.
        viewModel.otpAwaited.observe(this) { aBoolean ->
            if (aBoolean) {
                val otpFragment = OtpConfirmationFragment()
                otpFragment.show(supportFragmentManager, "OtpConfirmationFragment")
                viewModel.otpAwaited.value = false
            }
        }
        viewModel.requestCompleted.observe(this) { aBoolean ->
            if (aBoolean) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
        // With the first radio option checked, submission continues with an OTP request instead of
        // closing; otherwise the activity finishes with RESULT_OK.
        viewModel.leaveSubmitted.observe(this) { aBoolean ->
            if (aBoolean) {
                if (binding.mRadioFirst.isChecked) {
                    viewModel.sendOtp()
                } else {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
            }
        }
        binding.mDropdown4.setOnClickListener(ViewClickListener(this, 4))
        binding.mEditTo.setOnClickListener(ActionClickListener(this, 5))
        binding.mEditFrom.setOnClickListener(com.google.android.material.search.a_2(this, 5))
        // Typing in the employee field drives LeaveSearchWatcher, which receives this activity.
        val editTextEmployee: TextView = binding.tvEmployeeId
        editTextEmployee.addTextChangedListener(
            LeaveSearchWatcher(this)
        )
        binding.mIcon.setOnClickListener(MultiClickListener(this, 5))
    }

    /**
     * Only request code 1 is handled; on a grant the document picker opens, and on denial the
     * message is posted to the main looper so it shows after this callback returns.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            1 -> {
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    val p1 = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    val p2 = ContextCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )

                    if (p1 == PackageManager.PERMISSION_GRANTED && p2 == PackageManager.PERMISSION_GRANTED) {
                        val documentPicker = DocumentPickerFragment()
                        documentPicker.show(
                            supportFragmentManager, "DocumentPickerFragment"
                        )
                    }
                } else {
                    val message = getString(R.string.permission_denied)
                    val toastRunnable = Runnable { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
                    Handler(Looper.getMainLooper()).post(toastRunnable)
                }
                return
            }
        }
    }

    override fun onRemove(clickedItem: UploadedDocumentUrl) {

    }

    /**
     * Picks an image from the gallery; the result comes back to onResultReceived as 103.
     */
    fun onGalleryButtonClick() {
        resultCode = 103
        resultLauncher.launch(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
    }

    /**
     * Takes a photo with the in-app camera; the file comes back to onResultReceived as 101.
     */
    fun onCameraButtonClick() {
        val intent = Intent(this, CameraActivity::class.java)
        intent.putExtra("action_type", "Leave")
        resultCode = 101
        resultLauncher.launch(intent)
    }

    /**
     * Checks run in a fixed order (company, employee, leave type, start date, end date), and only
     * the first failure is reported before returning.
     */
    fun onSubmitClick(view: View) {
        var validated = false
        if (viewModel.companyId <= 0) {
            val message = getString(R.string.please_select_company)
            if (message.isNotEmpty()) {
                Toast.makeText(this@ApplyLeaveActivity, message, Toast.LENGTH_SHORT).show()
            }
        } else if (employeeId <= 0) {
            val message = getString(R.string.please_select_employee_id)
            if (message.isNotEmpty()) {
                Toast.makeText(this@ApplyLeaveActivity, message, Toast.LENGTH_SHORT).show()
            }
        } else if (leaveTypeId <= 0) {
            val message = getString(R.string.please_select_leave_type)
            if (message.isNotEmpty()) {
                Toast.makeText(this@ApplyLeaveActivity, message, Toast.LENGTH_SHORT).show()
            }
        } else if (viewModel.fromDate.get().isNullOrEmpty()) {
            val message = getString(R.string.please_select_start_date)
            if (message.isNotEmpty()) {
                Toast.makeText(this@ApplyLeaveActivity, message, Toast.LENGTH_SHORT).show()
            }
        } else if (viewModel.toDate.get().isNullOrEmpty()) {
            val message = getString(R.string.please_select_end_date)
            if (message.isNotEmpty()) {
                Toast.makeText(this@ApplyLeaveActivity, message, Toast.LENGTH_SHORT).show()
            }
        } else {
            validated = true
        }
        if (!validated) {
            return
        }
        val leaveBalance = viewModel.balance
        // If the view model has no selected balance, or it has no leave type, submission stops
        // silently here.
        leaveBalance?.let { data ->
            data.leaveType?.let { leaveType ->
                val leaveCount = data.leaveCount
                val approvedLeaveCount = data.approvedLeaveCount ?: 0f
                val requestedLeaveCount = data.requestedLeaveCount ?: 0f
                // A missing limit becomes -1, which the check below treats as no limit because it
                // requires a positive value.
                val leavePerRequest = leaveType.maxLeavePerRequest ?: -1f
                val negativeBalanceCount = leaveType.negativeBalanceCount ?: 0f
                // Balance left for this request, for example 10 granted minus 3 approved minus 2
                // pending gives 5.
                val totalBalance = leaveCount - approvedLeaveCount - requestedLeaveCount
                val fromDate = viewModel.fromDate.get().toString()
                val toDate = viewModel.toDate.get().toString()
                // Start day counts whole or half; other days between the dates count whole, the end day by its type
                var totalDays = if (startDayType == 3) 1.0 else 0.5
                // Equal date strings mean a single-day request, so only the start day is counted.
                if (fromDate != toDate) {
                    val startDateTime = DateUtils.dateFormatDmy.parse(fromDate)
                    val endDateTime = DateUtils.dateFormatDmy.parse(toDate)
                    // The millisecond gap is cut to whole days by integer division; for dates
                    // three days apart with both day types 3 the count is 1 + 1 + (3 - 1) = 4, and
                    // adjacent dates add only the end day.
                    val ms = (endDateTime?.time ?: 0L) - (startDateTime?.time ?: 0L)
                    val secs = ms / 1000
                    val mins = secs / 60
                    val hours = mins / 60
                    val days = hours / 24
                    totalDays += if (endDayType == 3) 1.0 else 0.5
                    if (days != 1L) {
                        totalDays += days - 1
                    }
                }
                // With a limit of 2.0 and 3.0 days requested the message reads "Can't apply more
                // than 2.0 leave (name)" and nothing is sent.
                if (leavePerRequest > 0 && leavePerRequest < totalDays) {
                    val message = "Can't apply more than " + leavePerRequest + " leave (" + leaveType.leaveName + ")"
                    if (message.isNotEmpty()) {
                        Toast.makeText(this@ApplyLeaveActivity, message, Toast.LENGTH_SHORT).show()
                    }
                } else if (leaveType.category == "OD" || (leaveType.negativeBalanceReq == false && totalBalance - totalDays >= 0) || (leaveType.negativeBalanceReq == true
                            && (leaveType.negativeBalanceType == "UNLIMITED"
                            || (leaveType.negativeBalanceType == "FIXED" || leaveType.negativeBalanceType == "EMPTY") && totalBalance + negativeBalanceCount - totalDays >= 0))
                ) {
                    // Reached when the category is "OD", when negative balance is not allowed and
                    // the balance covers the days, or when it is allowed and its type is
                    // "UNLIMITED" or is "FIXED" or "EMPTY" with balance plus negativeBalanceCount
                    // covering them; balance 1, count 2 and 3 days passes under "FIXED".
                    if (PreferenceStore.instance == null) {
                        synchronized(PreferenceStore::class.java) {
                            if (PreferenceStore.instance == null) {
                                PreferenceStore.instance = PreferenceStore(this@ApplyLeaveActivity)
                            }
                        }
                    }
                    // The account id sent with the request comes from the "custom:X-AccountID"
                    // preference.
                    val accountId = (PreferenceStore.instance ?: PreferenceStore(this@ApplyLeaveActivity))
                        .getString("custom:X-AccountID")
                    val documents: MutableList<UploadedDocumentUrl> = documentAdapter.documents
                    // Uploaded documents travel as their relative paths joined by commas, for
                    // example "a.pdf,b.jpg".
                    val attachments = documents.map { it.relativeFilePath }
                    val attachmentsString = attachments.joinToString(",")
                    // Partial debit is requested only when OTP is enabled in the view model and
                    // the second radio option is checked.
                    val isPartialDebit = viewModel.otpEnabled.get() && binding.mRadioSecond.isChecked

                    // The day count above came from the fromDate and toDate text, while the
                    // request carries the startDate and endDate calendars in ISO form.
                    val leaveRequest = ApplyLeaveRequest(
                        accountId, employeeId, ApplyLeaveRequestType(leaveTypeId),
                        employeeName, binding.mEditReason.text.toString().trim(),
                        DateUtils.isoDateFormat.format(startDate.time),
                        DateUtils.isoDateFormat.format(endDate.time),
                        startDayType, endDayType,
                        attachmentsString, isPartialDebit
                    )
                    // The object is serialized and parsed back to turn it into the JsonObject that
                    // applyLeaveForEmployee accepts; Gson leaves null fields out by default.
                    val requestJson = Gson().toJson(leaveRequest)
                    val requestBody = Gson().fromJson(requestJson, JsonObject::class.java)
                    viewModel.applyLeaveForEmployee(requestBody)
                } else {
                    // Shown when neither the category nor the negative-balance rules cover the
                    // requested days.
                    val message = getString(R.string.insufficient_balance)
                    val toastRunnable = Runnable { Toast.makeText(this, message, Toast.LENGTH_SHORT).show() }
                    Handler(Looper.getMainLooper()).post(toastRunnable)
                }
            }
        }
    }
}
