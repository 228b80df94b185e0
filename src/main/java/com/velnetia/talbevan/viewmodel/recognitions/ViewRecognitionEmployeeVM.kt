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

    var employee: RecognitionEmployee? = null
    var progress = LayoutProgressVM()
    val headerAdapter = ListItemViewModel(this)
    var editMode = MutableLiveData<Boolean>(false)

    val title = MutableLiveData<String>()
    /**
     * Each field is its own CalendarViewModel instance, built without a listener argument.
     */
    val field1 = CalendarViewModel()
    val field2 = CalendarViewModel()
    val field3 = CalendarViewModel()
    val field4 = CalendarViewModel()
    val field5 = CalendarViewModel()
    val field6 = CalendarViewModel()
    val field7 = CalendarViewModel()
    val field8 = CalendarViewModel()
    val field9 = CalendarViewModel()
    val field10 = CalendarViewModel()
    val field11 = CalendarViewModel()
    val field12 = CalendarViewModel()
    val field13 = CalendarViewModel()
    val field14 = CalendarViewModel()

    val headerIndex = ObservableField(0)

    /**
     * Runs after the property initializers above, so headerAdapter already exists when its title
     * is set.
     */
    init {
        CaptureUtils.setStringResource(application, R.string.view_recognition, headerAdapter.title)
    }

    /**
     * Header index 102 turns on edit mode. Every other index is ignored, and nothing here turns
     * edit mode off.
     */
    override fun onHeaderClick(view: View, index: Int) {
        when(index){
            102 ->{
                editMode.value = true
            }
        }
    }
}
