/*
 * Collects a visitor's details from a data-bound form, checks that a name is present and the
 * network is reachable, then posts the details through CAApiService. The call's success and
 * failure go to AddVisitorVM's handleResponse and handleError. The activity observes the view
 * model's isVisitorAdded to return RESULT_OK with an addSuccess extra and close, and its
 * isBackPressed to run back navigation. The transaction id read from the launching intent is
 * carried into the request.
 */
package com.velnetia.talbevan.view.addvisitor

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.addvisitor.AddVisitorRequest
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.visitor.AddVisitorVM
import app.databinding.AddVisitorBinding
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import app.util.AppUtils

class AddVisitorActivity : BaseActivity() {
    companion object {}

    lateinit var mBinding: AddVisitorBinding


    val viewModel: AddVisitorVM by viewModels()
    /**
     * Stays null when the launching intent has no extras.
     */
    var transactionId: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_visitor)
        mBinding= DataBindingUtil.setContentView(this, R.layout.activity_add_visitor)
        mBinding.setViewModel(viewModel)

        intent?.extras?.let {
            // getInt returns 0 when the key is absent from a non-null bundle, so transactionId
            // becomes 0 rather than null in that case.
            transactionId = it.getInt("unknownTransactionId")
        }

        viewModel.isBackPressed.observe(this) {
            if (it) {
                // Reset before navigating so the same true value is not acted on again when
                // LiveData re-delivers it to an observer, for example after a configuration
                // change.
                viewModel.isBackPressed.value = false
                onBackPressed()
            }
        }
        viewModel.isVisitorAdded.observe(this) {
            if (it) {
                setResult(RESULT_OK, Intent().putExtra("addSuccess", true))
                this@AddVisitorActivity.finish()
            }
        }
    }

    /**
     * Bound from the layout as a click handler. The when acts only on the first failing check, so
     * an empty name shows its toast and skips the network check.
     */
    fun onSubmitClick(view: View) {
        var isError = false
        when{
            mBinding.nameInput.text.isNullOrEmpty()->{
                isError = true
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(this, getString(R.string.alert_empty_name_msg), Toast.LENGTH_SHORT).show()
                }
            }
            !AppUtils.isNetworkAvailable(this) -> {
                isError = true
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        this,
                        getString(R.string.no_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }

        if (!isError) {
            // hostInput is the contact person (meetingWith) and addressInput the remarks.
            val name: String = mBinding.nameInput.text?.trim().toString()
            val mobileNo: String = mBinding.emailInput.text?.trim().toString()
            val unitNo: String = mBinding.phoneInput.text?.trim().toString()
            val passportNo: String = mBinding.companyInput.text?.trim().toString()
            val purpose: String = mBinding.purposeInput.text?.trim().toString()
            val email: String = mBinding.hostInput.text?.trim().toString()
            val nric: String = mBinding.addressInput.text?.trim().toString()
            if (!AppUtils.isNetworkAvailable(viewModel.app)) {
                Handler(Looper.getMainLooper()).post {
                    Toast.makeText(
                        viewModel.app,
                        viewModel.app.getString(R.string.no_internet),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                // 0 equals View.VISIBLE, so this shows the loader before the request starts.
                viewModel.loaderState.visibility.set(0)
                // Arguments are positional, so their order must match AddVisitorRequest's
                // constructor. Reordering them changes which field each value lands in.
                val request = AddVisitorRequest(
                    name,
                    unitNo,
                    mobileNo,
                    passportNo,
                    email,
                    purpose,
                    nric,
                    transactionId
                )
                // Round-trip through Gson to send the request as a JsonObject
                val json = Gson().toJson(request)
                // Gson leaves out null fields by default, so a null transactionId does not appear
                // in the JSON.
                val convertedObject = Gson().fromJson(json, JsonObject::class.java)
                // The call runs on AppUtils.getScheduler() and its result is delivered on the main
                // thread, so both handlers can update UI state. The !! throws if addNewVisitor
                // returns null.
                CompositeDisposable().add(
                    CAApiService.ServiceProvider.getInstance(viewModel.app).addNewVisitor(convertedObject)!!
                        .subscribeOn(AppUtils.getScheduler())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ viewModel.handleResponse(it) }, { viewModel.handleError(it) })
                )
            }
        }
    }
}
