/*
 * Loads a leave request's details and a document link from the API on IO coroutines, and sends a
 * status change with remarks through an RxJava chain whose result is handled on the main thread.
 * Results reach the UI through LiveData. leaveDetailLiveData carries the request paired with a
 * flag: false after a plain load and true after a successful update. documentLiveData carries the
 * link paired with the file extension. updateLeaveStatus takes the request id from the last loaded
 * detail, so getLeaveDetails must have posted a value first, or the id is passed as null.
 */
package com.velnetia.talbevan.viewmodel.leave

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.JsonObject
import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnViewClickListener
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.model.leave.LeaveRequest
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import retrofit.rxjava.CalendarViewModel
import app.di.CaptureUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.functions.Consumer
import javax.inject.Inject
import kotlin.Pair
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import preferences.PreferenceStore
import app.util.AppUtils
import app.util.DialogUtils
import app.viewmodel.ListItemViewModel

/**
 * Passes itself to the header helper as the click listener, so header actions come back to
 * onHeaderClick.
 */
class ViewLeaveDetailVM @Inject constructor(val application: Application, val apiService: CAApiService) :
    ViewModel(), OnViewClickListener {
    @JvmField var layoutProgress = LayoutProgressVM()
    @JvmField val headerHelper = ListItemViewModel(this)
    /**
     * Starts false and is set to true only by header action 102 in onHeaderClick.
     */
    var submitEnabledLiveData = MutableLiveData(false)
    var toastLiveData = MutableLiveData(false)
    var leaveDetailLiveData = MutableLiveData<Pair<LeaveRequest?, Boolean?>>()
    /**
     * Refers to the same LiveData object as leaveDetailLiveData, so a value posted through either
     * name reaches observers of both.
     */
    var leaveLiveData: MutableLiveData<Pair<LeaveRequest?, Boolean?>> = leaveDetailLiveData
    var documentLiveData = MutableLiveData<Pair<String?, String?>?>()
    /**
     * Refers to the same LiveData object as documentLiveData.
     */
    var imageUrlLiveData: MutableLiveData<Pair<String?, String?>?> = documentLiveData
    @JvmField val signal1 = CalendarViewModel()
    @JvmField val signal2 = CalendarViewModel()
    @JvmField val signal3 = CalendarViewModel()
    @JvmField val signal4 = CalendarViewModel()
    @JvmField val signal5 = CalendarViewModel()
    @JvmField val signal6 = CalendarViewModel()
    @JvmField val signal7 = CalendarViewModel()
    @JvmField val signal8 = CalendarViewModel()
    @JvmField val signal9 = CalendarViewModel()
    /**
     * Starts empty. When isEdit is true, updateLeaveStatus trims it to check that it has text, but
     * it sends the untrimmed value.
     */
    @JvmField val remarks: ObservableField<String?> = ObservableField("")
    @JvmField val isEditable = ObservableField(false)
    var selectedPosition = -1
    var hasLoaded = false
    /**
     * Defaults to true until init overwrites it with the stored boolean.
     */
    var leaveApprovalAllowed = true

    init {
        CaptureUtils.setStringResource(application, R.string.leave_details, headerHelper.title)

        // Lazily create the shared preference store
        if (PreferenceStore.instance == null) {
            // The second null check inside the lock stops two threads that both saw null from each
            // creating a store.
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(application)
                }
            }
        }
        val preferenceStore = PreferenceStore.instance
        // If the singleton is still null, a new store is built for this single read and is not
        // kept.
        leaveApprovalAllowed =
            (preferenceStore ?: PreferenceStore(application)).getBoolean("leaveApprovalAllowed")
    }

    fun getLeaveDetails(id: String?) {
        // When offline, it returns before the progress indicator is shown, so there is nothing to
        // hide.
        if (!AppUtils.isNetworkAvailable(application)) {
            android.support.v4.media.c.j(
                application.getString(R.string.no_internet), application, 12,
                Handler(Looper.getMainLooper())
            )
            return
        }
        layoutProgress.visibility.set(View.VISIBLE)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // A null response makes the non-null assertion throw. The catch below takes that
                // error, and finally still hides the progress.
                val response = apiService.getLeaveDetails(id)!!
                val model = response.body()
                if (response.isSuccessful) {
                    // A value is posted only when the status text is exactly "Success", the
                    // coroutine is still active, and the response is non-null. Otherwise observers
                    // keep their previous value.
                    if (model?.status?.responseStatus == "Success" && isActive && model?.response != null) {
                        // postValue is used because this runs on an IO thread. The false flag
                        // marks a fresh load rather than an update result.
                        leaveDetailLiveData.postValue(Pair(model.response, false))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Runs on success, on failure and on a thrown error, so the progress never stays
                // visible.
                layoutProgress.visibility.set(View.GONE)
            }
        }
    }

    fun loadImage(url: String, extension: String?) {
        if (!AppUtils.isNetworkAvailable(application)) {
            android.support.v4.media.c.j(
                application.getString(R.string.no_internet), application, 12,
                Handler(Looper.getMainLooper())
            )
            return
        }
        layoutProgress.visibility.set(View.VISIBLE)
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = apiService.getDocumentUrlFromCloud(url, 1)!!
                if (response.isSuccessful) {
                    val model = response.body()
                    if (model?.status?.responseStatus == "Success") {
                        // A non-String response body makes this cast throw, and the catch takes
                        // it. A null body still posts a pair whose link is null.
                        val link = response.body()?.response as String?
                        documentLiveData.postValue(Pair(link, extension))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                layoutProgress.visibility.set(View.GONE)
            }
        }
    }

    fun updateLeaveStatus(status: String?, isEdit: Boolean) {
        if (isEdit) {
            val strTrim = remarks.get()?.trim()
            // Whitespace-only remarks are rejected, for example "   " trims to "" and fails the
            // check.
            if (strTrim == null || strTrim.isEmpty()) {
                android.support.v4.media.c.k(
                    application.getString(R.string.please_enter_remarks), application, 13,
                    Handler(Looper.getMainLooper())
                )
                return
            }
        }
        if (!AppUtils.isNetworkAvailable(application)) {
            android.support.v4.media.c.k(
                application.getString(R.string.no_internet), application, 13,
                Handler(Looper.getMainLooper())
            )
            return
        }
        // A SIM card, automatic date/time and automatic time zone are required before updating
        if (!AppUtils.isNetworkAvailable(application) && (application.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).simState == TelephonyManager.SIM_STATE_ABSENT) {
            DialogUtils.showMessageDialog(
                application,
                application.getString(R.string.sim_setting_title),
                application.getString(R.string.sim_setting_message),
                View.OnClickListener {
                    application.startActivity(
                        Intent(Settings.ACTION_WIRELESS_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            )
            return
        } else if (Settings.Global.getInt(application.contentResolver, "auto_time", 0) != 1) {
            DialogUtils.showMessageDialog(
                application,
                application.getString(R.string.date_time_setting_title),
                application.getString(R.string.date_time_setting_message),
                View.OnClickListener {
                    application.startActivity(
                        Intent(Settings.ACTION_DATE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                }
            )
            return
        } else if (Settings.Global.getInt(application.contentResolver, "auto_time_zone", 0) != 1) {
            DialogUtils.showMessageDialog(application,
                application.getString(R.string.time_zone_setting_title),
                application.getString(R.string.time_zone_setting_message),
                View.OnClickListener {
                    application.startActivity(
                        Intent(Settings.ACTION_DATE_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    )
                })
            return
        }
        // Reads the current value without waiting, so it uses whatever detail was last posted.
        val leaveRequest = leaveLiveData.value?.first
        val requestID = leaveRequest?.id
        if (PreferenceStore.instance == null) {
            synchronized(PreferenceStore::class.java) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(application)
                }
            }
        }
        val sharedPreferences = PreferenceStore.instance
        val userID = (sharedPreferences ?: PreferenceStore(application)).getString("custom:X-AccountID")
        val json = JsonObject()
        json.addProperty("status", status)
        // For example, a status of "X" with remarks "ok" builds the body
        // {"status":"X","adminRemarks":"ok"}.
        json.addProperty("adminRemarks", remarks.get().toString())
        layoutProgress.visibility.set(View.VISIBLE)

        val request = apiService.updateLeaveRequest(requestID, userID, json)
        val observer = CaptureUtils.subscribeOn(
            request,
            request,
            AppUtils.getScheduler()
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer<ResponseModel<LeaveRequest>> { model ->
            layoutProgress.visibility.set(View.GONE)
            try {
                if (model.status?.responseStatus == "Success") {
                    // setValue is allowed here because the callback is on the main thread. The
                    // true flag tells observers that this value comes from an update.
                    leaveDetailLiveData.value = Pair(model.response, true)
                } else if (model.status.error?.message != null) {
                    Handler(Looper.getMainLooper()).post(
                        Runnable {
                            Toast.makeText(application, model.status.error!!.message, Toast.LENGTH_SHORT).show()
                        }
                    )
                }
            } catch (e: Exception) {
                android.support.v4.media.c.k(
                    application.getString(R.string.something_went_wrong), application, 13,
                    Handler(Looper.getMainLooper())
                )
            }
        }, Consumer<Throwable> {
            // A network or stream error hides the progress the same way as the success path.
            layoutProgress.visibility.set(View.GONE)
            android.support.v4.media.c.k(
                application.resources.getString(R.string.something_went_wrong), application, 13,
                Handler(Looper.getMainLooper())
            )
        })
        xa.a_2<Any>().a(observer)
    }

    override fun onHeaderClick(view: View, actionId: Int) {
        when (actionId) {
            // Only action id 102 is handled; every other id is ignored.
            102 -> submitEnabledLiveData.value = true
        }
    }
}
