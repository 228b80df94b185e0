package com.velnetia.talbevan.view.recognitions

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import app.databinding.RecognitionVisitorProfileBinding
import app.ui.recognition.RecognitionVisitorBaseActivity
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.recognition.RecognitionVisitor
import com.velnetia.talbevan.viewmodel.recognitions.ViewRecognitionVisitorVM
import com.squareup.picasso.Picasso

class ViewRecognitionVisitorActivity : RecognitionVisitorBaseActivity() {
    private val viewModel: ViewRecognitionVisitorVM by viewModels()
    private lateinit var mBinding: RecognitionVisitorProfileBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(
            this, R.layout.activity_view_recognition_visitor
        )
        mBinding.viewModel = viewModel

        // Resetting to false before leaving stops a replayed true value from triggering back
        // navigation again.
        viewModel.editMode.observe(
            this, Observer<Boolean> { editMode: Boolean ->
                if (editMode) {
                    viewModel.editMode.value = false
                    onBackPressed()
                }
            })

        // The key must match the sender's. If the extra is missing, no labels or values are set
        // and no image is loaded.
        val recognitionVisitor = intent.getParcelableExtra<RecognitionVisitor>("RecognitionVisitor")

        recognitionVisitor?.let {
            val vm = viewModel
            // Each row holds a label and its value; missing values show "not available"
            vm.name.first.set(vm.context.resources.getString(R.string.name))
            // isNullOrEmpty treats null and "" the same, so both show the not-available text.
            if (!it.name.isNullOrEmpty()) {
                vm.name.second.set(it.name)
            } else {
                vm.name.second.set(vm.context.resources.getString(R.string.not_available_))
            }
            vm.email.first.set(vm.context.resources.getString(R.string.email))
            if (!it.email.isNullOrEmpty()) {
                vm.email.second.set(it.email)
            } else {
                vm.email.second.set(vm.context.resources.getString(R.string.not_available_))
            }
            vm.phone.first.set(vm.context.resources.getString(R.string.phone))
            if (!it.phoneNumber.isNullOrEmpty()) {
                vm.phone.second.set(it.phoneNumber)
            } else {
                vm.phone.second.set(vm.context.resources.getString(R.string.not_available_))
            }
            vm.company.first.set(vm.context.resources.getString(R.string.company))
            if (!it.company.isNullOrEmpty()) {
                vm.company.second.set(it.company)
            } else {
                vm.company.second.set(vm.context.resources.getString(R.string.not_available_))
            }
            vm.meetingPurpose.first.set(vm.context.resources.getString(R.string.meeting_purpose))
            if (!it.meetingPurpose.isNullOrEmpty()) {
                vm.meetingPurpose.second.set(it.meetingPurpose)
            } else {
                vm.meetingPurpose.second.set(vm.context.resources.getString(R.string.not_available_))
            }
            vm.contactPerson.first.set(vm.context.resources.getString(R.string.contact_person))
            // The contact person row is filled from meetingWith.
            if (!it.meetingWith.isNullOrEmpty()) {
                vm.contactPerson.second.set(it.meetingWith)
            } else {
                vm.contactPerson.second.set(vm.context.resources.getString(R.string.not_available_))
            }
            vm.time.first.set(vm.context.resources.getString(R.string.time))
            // The time row shows inTime only.
            if (!it.inTime.isNullOrEmpty()) {
                vm.time.second.set(it.inTime)
            } else {
                vm.time.second.set(vm.context.resources.getString(R.string.not_available_))
            }
            vm.date.first.set(vm.context.resources.getString(R.string.date))
            if (!it.date.isNullOrEmpty()) {
                vm.date.second.set(it.date)
            } else {
                vm.date.second.set(vm.context.resources.getString(R.string.not_available_))
            }
            vm.remarks.first.set(vm.context.resources.getString(R.string.remarks))
            if (!it.remarks.isNullOrEmpty()) {
                vm.remarks.second.set(it.remarks)
            } else {
                vm.remarks.second.set(vm.context.resources.getString(R.string.not_available_))
            }
            // With a null or empty address, Picasso is never called and the view keeps its layout
            // image. Otherwise the default icon shows while loading and stays if the load fails.
            if (it.imageUrl != null && it.imageUrl!!.isNotEmpty()) {
                Picasso.get().load(it.imageUrl).placeholder(R.drawable.ic_default_icon).error(
                    R.drawable.ic_default_icon
                ).into(mBinding.civProfileImage)
            }
        }
    }

    companion object
}
