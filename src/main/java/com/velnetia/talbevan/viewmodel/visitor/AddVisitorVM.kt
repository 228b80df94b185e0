/*
 * Holds the add-visitor screen's state as observable fields and LiveData: a back flag set from
 * header clicks, a success flag set from the server's answer, and the progress overlay.
 * handleResponse and handleError take the outcome of the request, and each hides the overlay
 * before anything else.
 */
package com.velnetia.talbevan.viewmodel.visitor

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.viewmodel.ListItemViewModel
import com.velnetia.talbevan.R
import com.velnetia.talbevan.callbacks.OnViewClickListener
import com.velnetia.talbevan.model.ResponseModel
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM
import javax.inject.Inject

/**
 * Backs the add-visitor screen: its header, its progress overlay and the result of the POST that
 * AddVisitorActivity sends.
 */
class AddVisitorVM @Inject constructor(val app: Application) : ViewModel(), OnViewClickListener {

    /**
     * Passing this makes this view model the header's click listener, so header taps arrive in
     * onHeaderClick.
     */
    @JvmField
    val headerVM = ListItemViewModel(this)
    @JvmField
    val progressVM = LayoutProgressVM()
    /**
     * The same progress view model under the name the activity uses.
     */
    val loaderState: LayoutProgressVM = progressVM
    /**
     * Both flags start false and are only ever set to true here; observers react to the change.
     */
    val isBackPressed = MutableLiveData(false)
    val isVisitorAdded = MutableLiveData(false)

    init {
        headerVM.title.set(app.getString(R.string.add_visitor))
    }

    /**
     * Header index 102 is the back arrow.
     */
    override fun onHeaderClick(view: View, position: Int) {
        when (position) {
            // Any other header position is ignored.
            102 -> isBackPressed.value = true
        }
    }

    /**
     * Only the status "Success" adds the visitor; any other status shows the server's message, or
     * the generic error when there is none.
     */
    fun handleResponse(response: ResponseModel<String?>?) {
        loaderState.visibility.set(View.GONE)
        // A null response, a missing status or any other text, including a different letter case,
        // takes the failure branch.
        if (response?.status?.responseStatus == "Success") {
            isVisitorAdded.value = true
        } else {
            val message = response?.status?.error?.message
                ?: app.getString(R.string.something_went_wrong)
            // Posted to the main looper so the toast is made on a looper thread whatever thread
            // delivers the response.
            Handler(Looper.getMainLooper()).post {
                Toast.makeText(app, message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * A failed call hides the overlay and shows the generic error.
     */
    fun handleError(throwable: Throwable) {
        loaderState.visibility.set(View.GONE)
        Handler(Looper.getMainLooper()).post {
            Toast.makeText(app, app.getString(R.string.something_went_wrong), Toast.LENGTH_LONG)
                .show()
        }
    }
}
