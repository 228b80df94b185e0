/*
 * Validates the add-employee form when invoked with true, then builds an employee request from the
 * activity's fields and sends it either as an update or as a new employee. Values flow from the
 * activity's binding and selection fields into request objects, through a Gson round trip into a
 * JsonObject, and into a CAApiService call picked by company id. The outcome goes to handler
 * objects that receive the view model, so success and failure are handled there rather than here.
 * Every user-facing message is a long Toast posted to the main looper, and each failing check
 * returns before any request is made.
 */
package com.velnetia.talbevan.view.addemployee.activity

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import app.addemployee.callbacks.AddEmployeeErrorHandler
import app.addemployee.callbacks.EmployeeAddedHandler
import app.addemployee.callbacks.EmployeeUpdateErrorHandler
import app.addemployee.callbacks.EmployeeUpdatedHandler
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.addemployee.AddEmployeeRequest
import com.velnetia.talbevan.model.addemployee.DepartmentRequest
import com.velnetia.talbevan.model.addemployee.DesignationRequest
import com.velnetia.talbevan.model.addemployee.HolidayCalendarRequest
import com.velnetia.talbevan.model.addemployee.LocationRequest
import com.velnetia.talbevan.model.addemployee.S3BucketImageRequest
import com.velnetia.talbevan.model.addemployee.ShiftPlanRequest
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.addemployee.AddEmployeeVM
import app.di.CaptureUtils
import io.reactivex.rxjava3.internal.observers.LambdaObserver
import io.reactivex.rxjava3.internal.functions.Functions
import ma.b_2
import preferences.PreferenceStore
import app.util.AppUtils
import xa.a_2

internal class AddEmployeeActivitySetViewModel9(val activity: AddEmployeeActivity) : (Boolean) -> Unit {

    /**
     * Does nothing when called with false; with true it runs the checks below in order.
     */
    override fun invoke(it: Boolean) {
        if (it) {
            var isFormValid = true
            // The checks form one else-if chain, so only the first failing one shows a message;
            // the field bound as emailInput carries the employee id, judging by the message shown
            // when it is empty.
            if (activity.binding.emailInput.text.toString().trim().isEmpty()) {
                // Posting to the main looper lets the Toast appear even if this callback runs off
                // the main thread.
                val mainHandler = Handler(Looper.getMainLooper())
                val string = activity.getString(R.string.please_enter_employee_id)
                mainHandler.post { Toast.makeText(activity, string, Toast.LENGTH_LONG).show() }
                isFormValid = false
            } else if (activity.isEmployeeLoaded) {
                val mainHandler2 = Handler(Looper.getMainLooper())
                val string2 = activity.getString(R.string.employee_is_already_created_with_id)
                val message = string2 + activity.binding.emailInput.text.toString().trim()
                mainHandler2.post { Toast.makeText(activity, message, Toast.LENGTH_LONG).show() }
                isFormValid = false
            } else if (activity.binding.phoneInput.text.toString().trim().isEmpty()) {
                val mainHandler3 = Handler(Looper.getMainLooper())
                val string3 = activity.getString(R.string.please_enter_first_name)
                mainHandler3.post { Toast.makeText(activity, string3, Toast.LENGTH_LONG).show() }
                isFormValid = false
            } else if (activity.binding.addressInput.text.toString().trim().isEmpty()) {
                val mainHandler4 = Handler(Looper.getMainLooper())
                val string4 = activity.getString(R.string.please_enter_last_name)
                mainHandler4.post { Toast.makeText(activity, string4, Toast.LENGTH_LONG).show() }
                isFormValid = false
            } else if (activity.locationId <= 0) {
                val mainHandler5 = Handler(Looper.getMainLooper())
                val string5 = activity.getString(R.string.please_select_location)
                mainHandler5.post { Toast.makeText(activity, string5, Toast.LENGTH_LONG).show() }
                isFormValid = false
            } else if (activity.companyId <= 0) {
                val mainHandler6 = Handler(Looper.getMainLooper())
                val string6 = activity.getString(R.string.please_select_company)
                mainHandler6.post { Toast.makeText(activity, string6, Toast.LENGTH_LONG).show() }
                isFormValid = false
            } else {
                // Double-checked locking creates the shared PreferenceStore once; the second null
                // test inside the lock stops two threads that both saw null from each creating
                // one.
                if (PreferenceStore.instance == null) {
                    synchronized(PreferenceStore::class.java) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = PreferenceStore(activity)
                        }
                    }
                }
                // If the shared instance is somehow still null, a store is built for this check
                // only and is not saved.
                val preferenceStore = PreferenceStore.instance ?: PreferenceStore(activity)
                // A shift plan is only required when the store reports it as valid
                if (preferenceStore.isValid() && activity.shiftPlanId.isEmpty()) {
                    val mainHandler7 = Handler(Looper.getMainLooper())
                    val string7 = activity.getString(R.string.please_select_shift_plan)
                    mainHandler7.post { Toast.makeText(activity, string7, Toast.LENGTH_LONG).show() }
                    isFormValid = false
                }
            }
            // Any failed check above cleared isFormValid, so reaching the request code means every
            // check passed.
            if (isFormValid) {
                // Device ids are collected once, in the order of activity.devices, and both
                // branches send the same list.
                val deviceIds = ArrayList(activity.devices.map { device -> device.id })
                if (activity.isEditMode) {
                    val viewModel: AddEmployeeVM = activity.viewModel
                    val aadhaarNumber = activity.parseAadhaarNumber()
                    val employeeId = activity.employeeId
                    val empId = activity.binding.emailInput.text.toString().trim()
                    val firstName = activity.binding.phoneInput.text.toString().trim()
                    val lastName = activity.binding.addressInput.text.toString().trim()
                    val companyId = activity.companyId
                    val departmentId = activity.departmentId
                    val designationId = activity.designationId
                    val locationId = activity.locationId.toString()
                    val shiftPlanId = activity.shiftPlanId
                    val holidayCalendarId = activity.holidayCalendarId
                    val baseFilePath = activity.baseFilePath
                    val faceId = activity.faceId
                    val relativeFilePath = activity.relativeFilePath
                    val joiningDate = activity.dateOfJoining
                    val isActive = activity.isActive
                    // In edit mode the face check comes before the network check, so an invalid
                    // face is reported even when offline. The view model's errorMessage is
                    // preferred, and the straight-face resource text is used only when it is
                    // empty.
                    if (!viewModel.faceValid) {
                        val context = viewModel.appContext
                        val message = if (viewModel.errorMessage.isEmpty()) viewModel.appContext.getString(R.string.face_upload_with_straight_face) else viewModel.errorMessage
                        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
                    } else if (!AppUtils.isNetworkAvailable(viewModel.appContext)) {
                        val context = viewModel.appContext
                        val message = context.getString(R.string.no_internet)
                        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
                    } else {
                        // Progress visibility is set before the request is built; nothing in this
                        // method resets it.
                        viewModel.progressVM.visibility.set(0)
                        // Each optional reference is sent only for a non-empty id; a null or empty
                        // id gives null, which a default Gson instance leaves out of the JSON it
                        // writes.
                        val departmentRequest = if (departmentId.isNullOrEmpty()) null else DepartmentRequest(departmentId)
                        val designationRequest = if (designationId.isNullOrEmpty()) null else DesignationRequest(designationId)
                        // locationId comes from a number, so its string is never empty and a
                        // LocationRequest is always built here.
                        val locationRequest = if (locationId.isNullOrEmpty()) null else LocationRequest(locationId)
                        val shiftPlanRequest = if (shiftPlanId.isNullOrEmpty()) null else ShiftPlanRequest(shiftPlanId)
                        val holidayCalendarRequest = if (holidayCalendarId.isNullOrEmpty()) null else HolidayCalendarRequest(holidayCalendarId)
                        val imageRequests = ArrayList<S3BucketImageRequest>()
                        imageRequests.add(
                            if (viewModel.faceValid && !viewModel.relativeFilePath.isBlank()) {
                                S3BucketImageRequest(viewModel.baseFilePath, viewModel.faceId, "straightFaceImg", viewModel.relativeFilePath, viewModel.relativeFilePath)
                            } else {
                                S3BucketImageRequest(baseFilePath, faceId, "straightFaceImg", relativeFilePath, relativeFilePath)
                            }
                        )
                        val status = if (viewModel.faceValid) "updated" else ""
                        // An Aadhaar number of 0 or less is sent as null; a parsed value of 0, for
                        // example, gives a request without it, while add mode passes the parsed
                        // value unchanged.
                        val addEmployeeRequest = if (aadhaarNumber > 0L) {
                            AddEmployeeRequest(aadhaarNumber, departmentRequest, designationRequest, locationRequest, shiftPlanRequest, holidayCalendarRequest, deviceIds, empId, firstName, lastName, imageRequests, isActive, status, joiningDate)
                        } else {
                            AddEmployeeRequest(null, departmentRequest, designationRequest, locationRequest, shiftPlanRequest, holidayCalendarRequest, deviceIds, empId, firstName, lastName, imageRequests, isActive, status, joiningDate)
                        }
                        // Writing the request to a string and parsing it back turns it into a
                        // JsonObject tree, the type both service calls take.
                        val json = Gson().toJson(addEmployeeRequest)
                        val convertedObject = Gson().fromJson(json, JsonObject::class.java)
                        // The service instance is chosen from the view model's context and
                        // companyId, and the update targets the activity's employeeId.
                        val service = CAApiService.ServiceProvider.getCompanyInstance(viewModel.appContext, companyId)
                        val call = service.updateEmployee(employeeId, convertedObject)
                        val observable = CaptureUtils.subscribeOn(call, call, AppUtils.getScheduler()).observeOn(b_2.a())
                        // The observer sends each emitted value to EmployeeUpdatedHandler and any
                        // error to EmployeeUpdateErrorHandler, both given the view model;
                        // completion and subscription get empty callbacks.
                        val observer = LambdaObserver(EmployeeUpdatedHandler<Any?>(viewModel), EmployeeUpdateErrorHandler<Throwable>(viewModel), Functions.EMPTY_ACTION, Functions.emptyConsumer())
                        observable.subscribe(observer)
                        a_2<Any>().a(observer)
                    }
                } else {
                    val viewModel2: AddEmployeeVM = activity.viewModel
                    val aadhaarNumber2 = activity.parseAadhaarNumber()
                    val empId2 = activity.binding.emailInput.text.toString().trim()
                    val firstName2 = activity.binding.phoneInput.text.toString().trim()
                    val lastName2 = activity.binding.addressInput.text.toString().trim()
                    val companyId2 = activity.companyId
                    val departmentId2 = activity.departmentId
                    val designationId2 = activity.designationId
                    val locationId2 = activity.locationId.toString()
                    val shiftPlanId2 = activity.shiftPlanId
                    val holidayCalendarId2 = activity.holidayCalendarId
                    val joiningDate2 = activity.dateOfJoining
                    // Add mode checks connectivity before the face, so being offline is reported
                    // first.
                    if (!AppUtils.isNetworkAvailable(viewModel2.appContext)) {
                        val context = viewModel2.appContext
                        val message = context.getString(R.string.no_internet)
                        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
                    } else if (!viewModel2.faceValid) {
                        val context = viewModel2.appContext
                        val message = if (viewModel2.errorMessage.isEmpty()) viewModel2.appContext.getString(R.string.face_upload_with_straight_face) else viewModel2.errorMessage
                        Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_LONG).show() }
                    } else {
                        viewModel2.progressVM.visibility.set(0)
                        val departmentRequest2 = if (departmentId2.isNullOrEmpty()) null else DepartmentRequest(departmentId2)
                        val designationRequest2 = if (designationId2.isNullOrEmpty()) null else DesignationRequest(designationId2)
                        val locationRequest2 = if (locationId2.isNullOrEmpty()) null else LocationRequest(locationId2)
                        val shiftPlanRequest2 = if (shiftPlanId2.isNullOrEmpty()) null else ShiftPlanRequest(shiftPlanId2)
                        val holidayCalendarRequest2 = if (holidayCalendarId2.isNullOrEmpty()) null else HolidayCalendarRequest(holidayCalendarId2)
                        val imageRequests2 = ArrayList<S3BucketImageRequest>()
                        // A new employee always sends the view model's base and relative paths
                        // with an empty face id.
                        imageRequests2.add(S3BucketImageRequest(viewModel2.baseFilePath, "", "straightFaceImg", viewModel2.relativeFilePath, viewModel2.relativeFilePath))
                        // New employees are sent with isActive false and a null status, unlike the
                        // edit request, which takes both from the activity and the face state.
                        val addEmployeeRequest2 = AddEmployeeRequest(aadhaarNumber2, departmentRequest2, designationRequest2, locationRequest2, shiftPlanRequest2, holidayCalendarRequest2, deviceIds, empId2, firstName2, lastName2, imageRequests2, false, null, joiningDate2)
                        val json2 = Gson().toJson(addEmployeeRequest2)
                        val convertedObject = Gson().fromJson(json2, JsonObject::class.java)
                        val service2 = CAApiService.ServiceProvider.getCompanyInstance(viewModel2.appContext, companyId2)
                        // addNewEmployee is called with 1 as its first argument; the response goes
                        // to EmployeeAddedHandler and any error to AddEmployeeErrorHandler.
                        val call2 = service2.addNewEmployee(1, convertedObject)
                        val observable2 = CaptureUtils.subscribeOn(call2, call2, AppUtils.getScheduler()).observeOn(b_2.a())
                        val observer2 = LambdaObserver(EmployeeAddedHandler<Any?>(viewModel2), AddEmployeeErrorHandler<Throwable>(viewModel2), Functions.EMPTY_ACTION, Functions.emptyConsumer())
                        observable2.subscribe(observer2)
                        a_2<Any>().a(observer2)
                    }
                }
            }
        }
    }
}
