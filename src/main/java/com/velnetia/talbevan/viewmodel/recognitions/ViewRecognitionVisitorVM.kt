/*
 * Holds the display state for one selected visitor recognition: a header adapter, an edit-mode
 * flag and nine field models. The init block fills the header title from the view_visitor string.
 * A header click with index 102 turns edit mode on.
 */
package com.velnetia.talbevan.viewmodel.recognitions

import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit.rxjava.CalendarViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnViewClickListener
import app.viewmodel.ListItemViewModel
import app.di.CaptureUtils
import javax.inject.Inject

/**
 * Holds information of selected recognition visitor
 */
class ViewRecognitionVisitorVM @Inject constructor(val application: Application) :
    ViewModel() , OnViewClickListener {

    @JvmField val headerAdapter = ListItemViewModel(this)
    var editMode = MutableLiveData<Boolean>(false)
    @JvmField val field1 = CalendarViewModel()
    @JvmField val field2 = CalendarViewModel()
    @JvmField val field3 = CalendarViewModel()
    @JvmField val field4 = CalendarViewModel()
    @JvmField val field5 = CalendarViewModel()
    @JvmField val field6 = CalendarViewModel()
    @JvmField val field7 = CalendarViewModel()
    @JvmField val field8 = CalendarViewModel()
    @JvmField val field9 = CalendarViewModel()

    override fun onHeaderClick(view: View, index: Int) {
        when(index){
            // Every other index is ignored; nothing in this class turns editMode off again.
            102 ->{
                editMode.value = true
            }
        }
    }

    /**
     * Written last, this runs after every property above is initialized, so headerAdapter.title
     * exists here.
     */
    init {
        CaptureUtils.setStringResource(application, R.string.view_visitor, headerAdapter.title)
    }
}
