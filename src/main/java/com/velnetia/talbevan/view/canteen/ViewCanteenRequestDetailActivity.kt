/*
 * Shows the details of one canteen request passed in the launching intent. The request's meals
 * fill a DocumentPreviewAdapter list, taken either from the already parsed mealsList or decoded
 * from the meals JSON. The request is then handed to the view model as requestResult. Observing
 * selectedRequest fills three label and value pairs and allows editing only for submitted
 * requests. When the pair's second flag is true, the screen returns RESULT_OK with
 * request_action_taken and closes, and a true showDialog pops it.
 */
package com.velnetia.talbevan.view.canteen

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.google.gson.Gson
import com.velnetia.talbevan.R
import app.databinding.CanteenRequestDetailBinding as ActivityViewCanteenRequestDetailBinding
import com.velnetia.talbevan.model.canteen.CanteenRequest
import com.velnetia.talbevan.model.canteen.CanteenRequestStatus
import com.velnetia.talbevan.model.canteen.MealItem
import com.velnetia.talbevan.viewmodel.canteen.ViewCanteenRequestDetailVM
import json.ParameterizedListType
import ui.DocumentPreviewAdapter
import app.ui.bridge.HiltViewDetailActivity
import app.util.DateUtils

class ViewCanteenRequestDetailActivity : HiltViewDetailActivity() {
    private var canteenRequest: CanteenRequest? = null

    private val viewModel: ViewCanteenRequestDetailVM by viewModels()
    private lateinit var mBinding: ActivityViewCanteenRequestDetailBinding
    private val mDocumentPreviewAdapter by lazy { DocumentPreviewAdapter(this) }

    companion object {
        const val NO_VALUE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mBinding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_view_canteen_request_detail
        )
        mBinding.setViewModel(viewModel)

        // Without extras, no request is read, the list gets no adapter and the view model is never
        // seeded below.
        intent.extras?.let {
            canteenRequest =
                it.getParcelable("bundle_leave_request_id")

            mBinding.documentList.apply {
                setHasFixedSize(true)
                adapter = mDocumentPreviewAdapter
            }

            // mealsList is reused when the list adapter already parsed it; otherwise the JSON is
            // decoded here, and a parse failure skips filling the list.
            if (canteenRequest?.mealsList.isNullOrEmpty()) {
                try {
                    val mealsList: List<MealItem> =
                        Gson().fromJson(canteenRequest?.meals, ParameterizedListType(MealItem::class.java))
                    mDocumentPreviewAdapter.replaceItems(mealsList)
                } catch (exception: Exception) {
                }
            } else {
                mDocumentPreviewAdapter.replaceItems(canteenRequest?.mealsList)
            }

        }

        canteenRequest?.let {
            // The request is seeded with false as the second element; in the selectedRequest
            // observer, a true second element is what finishes the screen.
            viewModel.requestResult.value = Pair(it, false)
        }
        viewModel.selectedRequest.observe(this, Observer {
            if (it?.first != null) {
                it.first?.run {
                    viewModel.approveHandler.primary.set("Employee Name")
                    viewModel.approveHandler.secondary.set(empName)

                    viewModel.rejectHandler.primary.set("Status")
                    viewModel.rejectHandler.secondary.set(status)

                    viewModel.cancelHandler.primary.set("Request Date")
                    // time is parsed to a Long for DateUtils.formatTimestamp, and toLong throws on
                    // a non-numeric string; a null time leaves the value null.
                    viewModel.cancelHandler.secondary.set(time?.let { value -> DateUtils.formatTimestamp(value.toLong()) })

                    // Only a status equal to SUBMITTED.statusName2 allows editing; any other
                    // value, including null, turns editing off.
                    if (this.status == CanteenRequestStatus.SUBMITTED.statusName2) {
                        viewModel.canEdit.set(true)
                    } else {
                        viewModel.canEdit.set(false)
                    }
                }
            }
            if (it?.second == true) {
                setResult(Activity.RESULT_OK, Intent().putExtra("request_action_taken", true))
                finish()
            }
        })
        viewModel.showDialog.observe(this, Observer
        {
            if (it) {
                // The flag is reset to false before going back, so the same true value is not
                // acted on again if the observer is notified again.
                viewModel.showDialog.value = false
                onBackPressed()
            }
        })
    }
}
