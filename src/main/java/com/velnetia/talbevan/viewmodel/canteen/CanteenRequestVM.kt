package com.velnetia.talbevan.viewmodel.canteen

import android.app.Application
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import retrofit.rxjava.CalendarViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnCalendarClickListener
import com.velnetia.talbevan.model.canteen.CanteenRequest
import com.velnetia.talbevan.model.canteen.CanteenRequestFilterModel
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import javax.inject.Inject
import io.reactivex.rxjava3.disposables.CompositeDisposable as a_2

/**
 * Calendar clicks only raise showDatePicker; whoever observes it opens the picker.
 */
class CanteenRequestVM @Inject constructor(
    val context: Application,
    val apiService: CAApiService
) : ViewModel(), OnCalendarClickListener {

    var layoutProgress = LayoutProgressVM()
    var calendarHandler = CalendarViewModel(this)
    var showDatePicker = MutableLiveData<Boolean>(false)
    var title = ObservableField<String>("")
    var showEmptyView = ObservableBoolean(false)
    var refreshTrigger = MutableLiveData<Boolean>()
    val filterList = CanteenRequestFilterModel.getFilterList()
    var canteenRequests = MutableLiveData<List<CanteenRequest>>()
    /**
     * Same LiveData instance as canteenRequests, so a post through either name reaches observers
     * of both.
     */
    var requests: MutableLiveData<List<CanteenRequest>> = canteenRequests
    var disposables = a_2()
    init {
        // The title is read from resources once, at construction.
        title.set(context.getString(R.string.canteen_requests))
    }

    override fun onCalendarClick(v: View) {
        showDatePicker.j(true)
    }
}
