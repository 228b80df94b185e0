/*
 * Fetches a page of visitor recognitions for a date range, following the same flow as the
 * unknown-recognition loader but with an extra "updatedOn" argument. loadRecognitions returns
 * early when offline, disposes any earlier request and shows progress. It then subscribes on a
 * background scheduler and observes on the main thread. Only a "Success" status replaces
 * recognitions and updates lastEvaluatedKey, which the following call sends. Progress is hidden in
 * every outcome.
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
import com.velnetia.talbevan.model.recognition.RecognitionVisitor
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import app.di.CaptureUtils
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.util.AppUtils
import javax.inject.Inject

class RecognitionVisitorFragmentVM @Inject constructor(private val application: Application) :
    ViewModel(), OnCalendarClickListener {

    @JvmField var progress = LayoutProgressVM()
    @JvmField var calendarClickHandler = CalendarViewModel(this)
    var calendarVisible = MutableLiveData(false)
    @JvmField var isEmpty = ObservableBoolean(false)
    var recognitions = MutableLiveData<List<RecognitionVisitor>>()
    var recognitionsAlias: MutableLiveData<List<RecognitionVisitor>> = recognitions
    var disposables: CompositeDisposable? = CompositeDisposable()
    var lastEvaluatedKey: String? = null

    override fun onCalendarClick(v: View) {
        calendarVisible.value = true
    }

    /**
     * A false result means offline and nothing was started; true only means the request was
     * subscribed.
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
        // Disposing the previous subscription first stops an older reply from replacing the list
        // after this one.
        disposables?.clear()
        progress.visibility.set(View.VISIBLE)
        // While lastEvaluatedKey is null, as before the first success, the request carries no key;
        // after a successful reply it carries that reply's key.
        val call = CAApiService.ServiceProvider.getInstance(application).getRecognitionsVisitor(
            fromDate.toString(),
            toDate.toString(),
            lastEvaluatedKey,
            10,
            "updatedOn"
        )
        val disposable = call!!.subscribeOn(AppUtils.getScheduler())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe ( { response ->
                if (response!!.status.responseStatus == "Success") {
                    recognitions.value = (response?.response?.list as MutableList<RecognitionVisitor>).toList()
                    lastEvaluatedKey = response?.response?.lastEvaluatedKey
                }
                progress.visibility.set(View.GONE)
            }, {
                progress.visibility.set(View.GONE)
            })
        // Recreates the container if it was set to null from outside, so a later clear can still
        // dispose this subscription.
        if (disposables == null) {
            disposables = CompositeDisposable()
        }
        disposables?.add(disposable)

        return true
    }
}
