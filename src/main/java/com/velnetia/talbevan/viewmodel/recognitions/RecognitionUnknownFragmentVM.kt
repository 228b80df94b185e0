/*
 * Loads one page of unknown recognitions for a date range and publishes it to the screen.
 * loadRecognitions checks the network, cancels any earlier request and shows progress. It then
 * subscribes to the API on a background scheduler and handles the reply on the main thread. A
 * successful reply replaces recognitions and stores its lastEvaluatedKey, which the next call
 * sends. Progress is hidden on success, failure and error alike.
 */
package com.velnetia.talbevan.viewmodel.recognitions

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit.rxjava.CalendarViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnCalendarClickListener
import com.velnetia.talbevan.model.recognition.RecognitionUnknown
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import app.di.CaptureUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.util.AppUtils
import javax.inject.Inject

class RecognitionUnknownFragmentVM @Inject constructor(private val application: Application)
    : ViewModel(), OnCalendarClickListener {
    @JvmField var progress = LayoutProgressVM()
    @JvmField var calendarClickHandler = CalendarViewModel(this)
    var calendarVisible = MutableLiveData(false)
    @JvmField var isEmpty = ObservableBoolean(false)
    var recognitions = MutableLiveData<List<RecognitionUnknown>>()
    var recognitionsAlias: MutableLiveData<List<RecognitionUnknown>> = recognitions
    var disposables: CompositeDisposable? = CompositeDisposable()
    var lastEvaluatedKey: String? = null

    override fun onCalendarClick(v: View) {
        calendarVisible.value = true
    }

    /**
     * Returns false only when there is no network, in which case no request starts; true means a
     * request was subscribed, not that it succeeded.
     */
    fun loadRecognitions(fromDate: Long, toDate: Long): Boolean {
        if (!AppUtils.isNetworkAvailable(application)) {
            android.support.v4.media.c.j(
                application.getString(R.string.no_internet),
                application,
                12,
                Handler(Looper.getMainLooper())
            )
            return false
        }
        // Clearing disposes a request still in flight, so its late result cannot overwrite the one
        // started below.
        disposables?.clear()
        progress.visibility.set(View.VISIBLE)
        // Dates are sent as decimal strings, e.g. 86400000 as "86400000", together with the key
        // kept from the last successful reply, or null before one.
        val call = CAApiService.ServiceProvider.getInstance(application).getRecognitionsUnknowns(
            fromDate.toString(),
            toDate.toString(),
            lastEvaluatedKey,
            10
        )
        val disposable = call!!.subscribeOn(AppUtils.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ( { response ->
                if (response!!.status.responseStatus == "Success") {
                    recognitions.value = (response?.response?.list as MutableList<RecognitionUnknown>).toList()
                    lastEvaluatedKey = response?.response?.lastEvaluatedKey
                }
                progress.visibility.set(View.GONE)
            }, {
                progress.visibility.set(View.GONE)
            })
        // disposables is a public nullable var, so it is recreated if set to null; otherwise the
        // new subscription would not be tracked.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)

        return true
    }

}
