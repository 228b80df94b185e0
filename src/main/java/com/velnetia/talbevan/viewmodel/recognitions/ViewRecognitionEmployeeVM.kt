/*
 * Holds the display state for one selected employee recognition: the employee, progress, a header
 * adapter, an edit-mode flag, a title, fourteen field models and a header index. Construction
 * fills the header title from the view_recognition string. A header click with index 102 switches
 * edit mode on.
 */
package com.velnetia.talbevan.viewmodel.recognitions

import android.app.Application
import android.view.View
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit.rxjava.CalendarViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnViewClickListener
import com.velnetia.talbevan.model.recognition.RecognitionEmployee
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import app.viewmodel.ListItemViewModel
import app.di.CaptureUtils
import javax.inject.Inject

/**
 * Holds information of selected recognition employee
 */
class ViewRecognitionEmployeeVM @Inject constructor(val application: Application) :
    ViewModel() , OnViewClickListener{

    /**
     * Null until the caller assigns the selected recognition; nothing in this class reads it.
     */
    var employee: RecognitionEmployee? = null
    @JvmField var progress = LayoutProgressVM()
    /**
     * Built with this view model, which implements onHeaderClick.
     */
    @JvmField val headerAdapter = ListItemViewModel(this)
    var editMode = MutableLiveData<Boolean>(false)

    val title = MutableLiveData<String>()
    @JvmField val field1 = CalendarViewModel()
    @JvmField val field2 = CalendarViewModel()
    @JvmField val field3 = CalendarViewModel()
    @JvmField val field4 = CalendarViewModel()
    @JvmField val field5 = CalendarViewModel()
    @JvmField val field6 = CalendarViewModel()
    @JvmField val field7 = CalendarViewModel()
    @JvmField val field8 = CalendarViewModel()
    @JvmField val field9 = CalendarViewModel()
    @JvmField val field10 = CalendarViewModel()
    @JvmField val field11 = CalendarViewModel()
    @JvmField val field12 = CalendarViewModel()
    @JvmField val field13 = CalendarViewModel()
    @JvmField val field14 = CalendarViewModel()

    @JvmField val headerIndex = ObservableField(0)

    /**
     * Must stay below headerAdapter: Kotlin runs initializers in source order, so headerAdapter is
     * already built when its title is set.
     */
    init {
        CaptureUtils.setStringResource(application, R.string.view_recognition, headerAdapter.title)
    }

    override fun onHeaderClick(view: View, index: Int) {
        when(index){
            // Only 102 is handled; other indices are ignored, and editMode is never set back to
            // false here.
            102 ->{
                editMode.value = true
            }
        }
    }
}
