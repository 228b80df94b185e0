/*
 * Holds the state an employee recognition screen binds to, matching the canteen version: progress,
 * a calendar flag, an empty flag, the recognitions and a copy list, a paging key and disposables.
 * Calendar clicks reach onCalendarClick, which only makes the calendar visible. No request is made
 * here.
 */
package com.velnetia.talbevan.viewmodel.recognitions

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit.rxjava.CalendarViewModel
import com.velnetia.talbevan.callbacks.OnCalendarClickListener
import com.velnetia.talbevan.model.recognition.RecognitionEmployee
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class RecognitionEmployeeFragmentVM @Inject constructor(
    val application: Application,
    val apiService: CAApiService
) : ViewModel(), OnCalendarClickListener {
    @JvmField var progress = LayoutProgressVM()
    /**
     * The same progress view model under the name the fragment's requests use.
     */
    var loader: LayoutProgressVM = progress
    /**
     * Built with this view model, which implements OnCalendarClickListener through onCalendarClick
     * below.
     */
    @JvmField var calendarClickHandler = CalendarViewModel(this)
    var calendarVisible = MutableLiveData(false)
    @JvmField var isEmpty = ObservableBoolean(false)
    var recognitions = MutableLiveData<List<RecognitionEmployee>>()
    /**
     * The alias and the copy alias share their list's LiveData only until either var is
     * reassigned.
     */
    var recognitionsAlias: MutableLiveData<List<RecognitionEmployee>> = recognitions
    var recognitionsCopy = MutableLiveData<List<RecognitionEmployee>>()
    var recognitionsCopyAlias: MutableLiveData<List<RecognitionEmployee>> = recognitionsCopy
    var lastEvaluatedKey: String? = null
    var disposables = CompositeDisposable()
    /**
     * Starts as the same container as disposables; the fragment recreates it if it is ever null.
     */
    var compositeDisposable: CompositeDisposable? = disposables


    override fun onCalendarClick(v: View) {
        // Must run on the main thread, as LiveData.setValue requires.
        calendarVisible.value = true
    }


}
