/*
 * Shows one employee recognition record. The record from the launching intent is handed to the
 * view model. A detail request then runs on a background scheduler, and its result or error comes
 * back on the main thread to a binder and an error handler that write into the same view model.
 * Two observers on that view model close the screen when edit mode turns true and load the profile
 * image from the title value.
 */
package com.velnetia.talbevan.view.recognitions

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.ViewRecognitionEmployeeBinding
import preferences.PreferenceStore
import app.recognition.binding.EmployeeDetailBinder
import app.recognition.binding.EmployeeErrorHandler
import app.ui.recognition.RecognitionEmployeeBaseActivity
import com.velnetia.talbevan.R
import com.velnetia.talbevan.base.CAttendanceAdminApplication
import com.velnetia.talbevan.model.recognition.RecognitionEmployee
import com.velnetia.talbevan.network.CAApiService
import com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionEmployeeVM
import com.squareup.picasso.Picasso
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ViewRecognitionEmployeeActivity : RecognitionEmployeeBaseActivity() {
    private lateinit var mBinding: ViewRecognitionEmployeeBinding
    private var recognition: RecognitionEmployee? = null
    private val viewModel: ViewRecognitionEmployeeVM by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_view_recognition_employee
        )
        mBinding.setVm(viewModel)

        recognition = intent.getParcelableExtra("RecognitionEmployee")

        recognition?.let {
            val recognitions = it
            // A null sort key is sent as an empty string, not left out of the request.
            val sortKey = it.sortKey ?: ""
            val vm = viewModel
            vm.employee = recognitions
            val context = vm.application
            // Create the shared preference store once
            if (PreferenceStore.instance == null) {
                // The second null test inside the lock stops two threads that both passed the
                // first test from each creating a store.
                synchronized(PreferenceStore::class.java) {
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(context)
                    }
                }
            }
            val accountId = (PreferenceStore.instance ?: PreferenceStore(context))
                .getString("custom:X-AccountID")
            vm.progress.visibility.set(0)
            // The second argument is fixed at 1, and the !! turns a null result into a
            // NullPointerException inside onCreate.
            val recognitionsEmployeeDetail = CAApiService.ServiceProvider.getInstance(vm.application)
                .getRecognitionsEmployeeDetail(accountId, 1, sortKey)!!
            val application = CAttendanceAdminApplication.instance2
            // The shared scheduler is set to the RxJava io scheduler on first use and reused after
            // that. The cast below needs it to hold a Scheduler.
            if (application.appComponent == null) {
                application.appComponent = Schedulers.io()
            }
            val observer = recognitionsEmployeeDetail
                .subscribeOn(application.appComponent as Scheduler)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(EmployeeDetailBinder(vm), EmployeeErrorHandler(vm))
            CompositeDisposable().add(observer)
        }

        viewModel.editMode
            .observe(this, Observer<Boolean> { editMode: Boolean ->
                if (editMode) {
                    // The flag is reset before leaving, so a later delivery of the stored true
                    // value does not trigger a second back navigation.
                    viewModel.editMode.value = false
                    onBackPressed()
                }
            })

        viewModel.title
            .observe(this, Observer<String> { title: String ->
                if (title.length > 0) {
                    Picasso.get().load(title).placeholder(R.drawable.ic_default_icon)
                        .error(R.drawable.ic_default_icon).into(mBinding.civProfile)
                }
            })
    }

    companion object
}
