/*
 * Keeps the state a canteen recognition screen binds to: progress, a calendar flag, an empty flag,
 * the recognitions and a second list, a paging key and a disposable container. A calendar click
 * reaches onCalendarClick and turns calendarVisible on. Nothing in this class loads, writes or
 * clears the lists.
 */
package com.velnetia.talbevan.viewmodel.recognitions

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit.rxjava.CalendarViewModel
import com.velnetia.talbevan.callbacks.OnCalendarClickListener
import com.velnetia.talbevan.model.recognition.RecognitionCanteen
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

class RecognitionCanteenFragmentVM @Inject constructor(
    private val application: Application,
    val apiService: CAApiService
) : ViewModel() ,OnCalendarClickListener{

    @JvmField var progress = LayoutProgressVM()
    /**
     * The application and the progress view model under the names the fragment's requests use.
     */
    val appContext: Application = application
    var progressState: LayoutProgressVM = progress
    @JvmField var calendarClickHandler = CalendarViewModel(this)
    var calendarVisible = MutableLiveData(false)
    @JvmField var isEmpty = ObservableBoolean(false)
    var recognitions = MutableLiveData<List<RecognitionCanteen>>()
    /**
     * Points at the same LiveData as recognitions when built; both are var, so reassigning either
     * one later splits them.
     */
    var recognitionsAlias: MutableLiveData<List<RecognitionCanteen>> = recognitions
    var recognitionsCopy = MutableLiveData<List<RecognitionCanteen>>()
    var recognitionsCopyAlias: MutableLiveData<List<RecognitionCanteen>> = recognitionsCopy
    var lastEvaluatedKey: String? = null
    var disposables = CompositeDisposable()
    var compositeDisposable: CompositeDisposable? = disposables

    override fun onCalendarClick(v: View) {
        // LiveData notifies observers on every set, even when the value is already true; nothing
        // in this class sets it back to false.
        calendarVisible.value = true
    }
}
