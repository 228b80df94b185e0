/*
 * Backs the profile screen: it loads the signed-in user's details into bindable fields, lets the
 * user upload a face image, and sends edits back to the server. The profile fetch happens
 * elsewhere; its result arrives through onProfileSuccess or onProfileError, which fill the form
 * and keep address, account and id values in plain properties. uploadFaceImage posts the file on
 * an IO coroutine and stores the returned relativeFilePath. onSubmitClick later sends that path as
 * imageUrl, so an upload must finish before submit for the new image to be included. Each network
 * path shows layoutProgress while it runs, hides it when it completes, and reports errors as
 * toasts.
 */
package com.velnetia.talbevan.viewmodel.profile

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import bindings.ResourceBinder
import com.google.gson.JsonObject
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.callbacks.OnViewClickListener
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.user.User
import com.velnetia.talbevan.model.user.UserResponse
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import app.util.AppUtils as NetworkUtils
import app.viewmodel.ListItemViewModel as ToolbarVM
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import preferences.PreferenceStore
import app.session.MultipartUploader

class ProfileVM @Inject constructor(context: Application, caApiService: CAApiService) :
    ViewModel(), OnViewClickListener {

    val appContext = context
    val apiService = caApiService
    /**
     * Its visibility is set to VISIBLE when an upload or update starts and back to GONE on every
     * completion path, including errors.
     */
    @JvmField var layoutProgress: LayoutProgressVM = LayoutProgressVM()

    /**
     * Passing this makes the view model the header's click listener, so header taps reach
     * onHeaderClick.
     */
    val toolbar = ToolbarVM(this)

    /** The same header, under the name the profile layout's binding reads. */
    @JvmField val Header: ToolbarVM = toolbar

    @JvmField var firstName = ObservableField("")
    @JvmField var lastName = ObservableField("")
    @JvmField var email = ObservableField("")
    @JvmField var phoneNumber = ObservableField("")
    /**
     * Holds the display URL. relativeFilePath is the value that is submitted back, and only
     * uploadFaceImage sets it, so a submit without an upload sends an empty string.
     */
    var imageUrl = MutableLiveData("")
    var relativeFilePath = MutableLiveData("")
    /**
     * The layout reads this to enable editing; init sets it from the logged-in user's features.
     */
    @JvmField var profileEditable = MutableLiveData(false)
    /**
     * onHeaderClick sets this to true for observers to act on; nothing in this class resets it to
     * false.
     */
    var faceCaptureRequested = MutableLiveData(false)

    /**
     * These are not shown on the form; they are kept from the profile response so onSubmitClick
     * can send them back unchanged, and the numeric ones stay 0 until a profile loads.
     */
    var city = ""
    var state = ""
    var postalCode = 0
    var fullAddress = ""
    var accountType = ""
    var account = 0
    var userId = 0


    init {
        ResourceBinder.setString(context, R.string.profile, toolbar.title)
        val loginUser = User.getLoginUser(context)
        val f = loginUser?.userFeatures
        // Editing is allowed when there is no logged-in user or the user has no feature set;
        // otherwise the user's updateProfile flag decides.
        val enabled = if (loginUser == null || f == null) true
        else f.updateProfile
        profileEditable.value = enabled
    }

    /**
     * Fills the form from the signed-in user that GET users returned; any other status shows the
     * server's message.
     */
    fun onProfileSuccess(response: ResponseModel<UserResponse?>?) {
        layoutProgress.visibility.set(View.GONE)
        // Only the first user in the response list is used; an empty or missing list goes to the
        // error branch even when the status says Success.
        val user = response?.response?.users?.firstOrNull()
        if (response?.status?.responseStatus == "Success" && user != null) {
            firstName.set(user.firstName ?: "")
            lastName.set(user.lastName ?: "")
            email.set(user.email)
            phoneNumber.set(user.phoneNumber ?: "")
            imageUrl.value = user.imageUrl ?: ""
            city = user.city ?: ""
            state = user.state ?: ""
            postalCode = user.postalCode
            fullAddress = user.fullAddress ?: ""
            accountType = user.accountType ?: ""
            account = user.account
            userId = user.id
        } else {
            // Uses the server's error message when there is one, and the generic string when the
            // response, status or error is null.
            val message = response?.status?.error?.message ?: appContext.getString(R.string.something_went_wrong)
            // Posting to the main looper lets the toast show no matter which thread calls this
            // method.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    fun onProfileError(throwable: Throwable) {
        layoutProgress.visibility.set(View.GONE)
        val message = appContext.getString(R.string.something_went_wrong)
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
        }
    }

    fun uploadFaceImage(file: File) {
        // With no network the spinner is never shown and uploadStatus keeps its current value.
        if (!NetworkUtils.isNetworkAvailable(appContext)) {
            val message = appContext.getString(R.string.no_internet)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
            }
            return
        }

        layoutProgress.visibility.set(View.VISIBLE)

        // The upload runs on the IO dispatcher so the blocking multipart request stays off the
        // main thread; viewModelScope cancels it when the view model is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Shared preference store, created once on first use
                if (PreferenceStore.instance == null) {
                    synchronized(PreferenceStore::class.java) {
                        if (PreferenceStore.instance == null) {
                            PreferenceStore.instance = PreferenceStore(appContext)
                        }
                    }
                }
                val prefs = PreferenceStore.instance ?: PreferenceStore(appContext)

                // The token and account id are read from the shared store and passed to the
                // uploader.
                val token = prefs.getString("token")
                val xAcctId = prefs.getString("custom:X-AccountID")

                // The base host comes from the talbevan.server system property, with a built-in
                // fallback, and the upload path is appended to it.
                val imageUploadUrl =
                    System.getProperty("talbevan.server", "https://prod-mobile-admin-apis.example") + "/prod/uploadimages"

                val uploader = MultipartUploader(imageUploadUrl, token, "0", xAcctId, "")
                uploader.addFilePart(file)

                val result = uploader.finish()

                // Results are handled on the main dispatcher because LiveData.value may only be
                // set on the main thread.
                launch(Dispatchers.Main) {
                    layoutProgress.visibility.set(View.GONE)

                    // Any status other than 200 sets uploadStatus to 0 without showing a toast.
                    if (result.statusCode == 200) {
                        try {
                            // Expects a status object with responseStatus, plus error.message on
                            // failure, and a response array whose first element holds imageUrl and
                            // relativeFilePath; any missing key throws and is handled by the catch
                            // below.
                            val responseObject = JSONObject(result.responseBody)

                            val status = responseObject.getJSONObject("status")
                            val responseStatus = status.getString("responseStatus")
                            if (responseStatus == "Success") {
                                val response = responseObject.getJSONArray("response")
                                val json = response.getJSONObject(0)

                                var resUrl = json.getString("imageUrl")
                                resUrl = if (resUrl.isEmpty()) "" else resUrl
                                imageUrl.value = resUrl

                                var path = json.getString("relativeFilePath")
                                path = if (path.isEmpty()) "" else path
                                relativeFilePath.value = path

                                // 1 marks a successful upload; every failure path writes 0.
                                uploadStatus.value = 1

                            } else {
                                val error = status.getJSONObject("error")
                                val message = error.getString("message")
                                Handler(Looper.getMainLooper()).post {
                                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                                }
                                uploadStatus.value = 0
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                            val message = appContext.getString(R.string.something_went_wrong)
                            Handler(Looper.getMainLooper()).post {
                                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                            }
                            uploadStatus.value = 0
                        }

                    } else {
                        uploadStatus.value = 0
                    }
                }

            } catch (e: Exception) {
                // Failures that happen before a result exists, such as in the preference store or
                // the upload call, also switch to the main dispatcher to hide the spinner and
                // report 0.
                launch(Dispatchers.Main) {
                    layoutProgress.visibility.set(View.GONE)
                    uploadStatus.value = 0
                    val message = appContext.getString(R.string.something_went_wrong)
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }

    fun onSubmitClick(view: View) {

        // Fields are checked in the order first name, last name, phone, email, and only the first
        // empty one is reported; for example, if both names are empty only the first-name message
        // shows.
        var manageUser = true
        if (firstName.get().isNullOrEmpty()) {
            val message = appContext.getString(R.string.alert_empty_first_name_msg)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
            }
            manageUser = false
        } else if (lastName.get().isNullOrEmpty()) {
            val message = appContext.getString(R.string.alert_empty_last_name_msg)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
            }
            manageUser = false
        } else if (phoneNumber.get().isNullOrEmpty()) {
            val message = appContext.getString(R.string.alert_empty_phone_msg)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
            }
            manageUser = false
        } else if (email.get().isNullOrEmpty()) {
            val message = appContext.getString(R.string.alert_empty_email_msg)
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
            }
            manageUser = false
        }

        if (manageUser) {

            // Text fields are trimmed, so a first name of " Ana " and a last name of "Ruiz" give
            // fullName "Ana Ruiz". The email fills userName, userEmail and updatedBy, and the
            // stored address, account and id values are sent as they were loaded.
            val jsonObject = JsonObject().apply {
                addProperty("firstName", firstName.get().toString().trim())
                addProperty("lastName", lastName.get().toString().trim())
                addProperty(
                    "fullName",
                    firstName.get().toString().trim() + " " + lastName.get().toString().trim()
                )
                addProperty("phoneNumber", phoneNumber.get().toString().trim())
                addProperty("userName", email.get().toString().trim())
                addProperty("userEmail", email.get().toString().trim())
                addProperty("city", city)
                addProperty("state", state)
                addProperty("country", "")
                addProperty("location", "")
                addProperty("postalCode", postalCode)
                addProperty("fullAddress", fullAddress)
                addProperty("account", account)
                addProperty("company", "")
                addProperty("userId", userId)
                // Sends the relative path from the last upload under the imageUrl key, not the
                // display URL held in imageUrl.
                addProperty("imageUrl", relativeFilePath.value)
                addProperty("accountType", accountType)
                addProperty("updatedBy", email.get().toString().trim())
            }

            // Shared preference store, created once on first use
            if (PreferenceStore.instance == null) {
                synchronized(PreferenceStore::class.java) {
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(appContext)
                    }
                }
            }
            val prefs = PreferenceStore.instance ?: PreferenceStore(appContext)
            // The signed-in email saved in preferences is passed with the request alongside the
            // payload.
            val loginId = prefs.getString("email")

            layoutProgress.visibility.set(View.VISIBLE)
            val request = apiService.updateProfile(jsonObject, loginId, "1")!!
            val application = CAttendanceAdminApplication.instance2
            // The application's appComponent serves as the subscribe scheduler and is set to
            // Schedulers.io() when empty; results are observed on the main thread.
            if (application.appComponent == null) {
                application.appComponent = Schedulers.io()
            }
            val scheduler = application.appComponent
            request.subscribeOn(scheduler as Scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // On success this only hides the spinner; the response body is not read, so a
                    // rejection reported in the body shows no message.
                    layoutProgress.visibility.set(View.GONE)
                }, {
                    layoutProgress.visibility.set(View.GONE)
                    val message = appContext.getString(R.string.something_went_wrong)
                    Handler(Looper.getMainLooper()).post {
                        Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show()
                    }
                })
        }
    }

    /**
     * Starts at 100, a value that neither upload outcome writes, so observers can tell that no
     * upload has finished yet.
     */
    val uploadStatus = MutableLiveData(100)

    override fun onHeaderClick(view: View, position: Int) {

        // Only header clicks at position 102 request face capture; all other positions are
        // ignored.
        if (position == 102) {
            faceCaptureRequested.value = true
        }
    }

}
