/*
 * Shows a visitor recognition record from the launching intent as nine label and value rows in the
 * view model, plus a profile image. The edit-mode observer is registered first, so the screen can
 * close itself even when no record was passed. Each row takes its label from string resources. Its
 * value is the record's field, or the not-available string when that field is null or empty. When
 * the extra is missing, the rows stay as the view model created them and no image is requested.
 */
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
        mBinding.setViewModel(viewModel)

        // The flag is cleared before onBackPressed, so a true value delivered again does not close
        // the screen a second time.
        viewModel.editMode.observe(
            this, Observer<Boolean> { editMode: Boolean ->
                if (editMode) {
                    viewModel.editMode.value = false
                    onBackPressed()
                }
            })

        // This is null when the intent has no "RecognitionVisitor" extra, and the let block below
        // then does nothing.
        val recognitionVisitor = intent.getParcelableExtra<RecognitionVisitor>("RecognitionVisitor")

        recognitionVisitor?.let {
            val vm = viewModel
            // Each row holds a label and its value; missing values show "not available"
            vm.field1.primary.set(vm.application.resources.getString(R.string.name))
            // isNullOrEmpty covers both a missing name and an empty one: Name = "" shows the
            // not-available text, not a blank row.
            if (!it.Name.isNullOrEmpty()) {
                vm.field1.secondary.set(it.Name)
            } else {
                vm.field1.secondary.set(vm.application.resources.getString(R.string.not_available_))
            }
            vm.field2.primary.set(vm.application.resources.getString(R.string.email))
            if (!it.email.isNullOrEmpty()) {
                vm.field2.secondary.set(it.email)
            } else {
                vm.field2.secondary.set(vm.application.resources.getString(R.string.not_available_))
            }
            vm.field3.primary.set(vm.application.resources.getString(R.string.phone))
            if (!it.phoneNumber.isNullOrEmpty()) {
                vm.field3.secondary.set(it.phoneNumber)
            } else {
                vm.field3.secondary.set(vm.application.resources.getString(R.string.not_available_))
            }
            vm.field4.primary.set(vm.application.resources.getString(R.string.company))
            if (!it.company.isNullOrEmpty()) {
                vm.field4.secondary.set(it.company)
            } else {
                vm.field4.secondary.set(vm.application.resources.getString(R.string.not_available_))
            }
            // Rows 5 and 6 come from meetingPurpose and meetingWith, shown under the meeting
            // purpose and contact person labels.
            vm.field5.primary.set(vm.application.resources.getString(R.string.meeting_purpose))
            if (!it.meetingPurpose.isNullOrEmpty()) {
                vm.field5.secondary.set(it.meetingPurpose)
            } else {
                vm.field5.secondary.set(vm.application.resources.getString(R.string.not_available_))
            }
            vm.field6.primary.set(vm.application.resources.getString(R.string.contact_person))
            if (!it.meetingWith.isNullOrEmpty()) {
                vm.field6.secondary.set(it.meetingWith)
            } else {
                vm.field6.secondary.set(vm.application.resources.getString(R.string.not_available_))
            }
            // Time and date are shown exactly as the strings the record carries, with no
            // formatting here.
            vm.field7.primary.set(vm.application.resources.getString(R.string.time))
            if (!it.inTime.isNullOrEmpty()) {
                vm.field7.secondary.set(it.inTime)
            } else {
                vm.field7.secondary.set(vm.application.resources.getString(R.string.not_available_))
            }
            vm.field8.primary.set(vm.application.resources.getString(R.string.date))
            if (!it.date.isNullOrEmpty()) {
                vm.field8.secondary.set(it.date)
            } else {
                vm.field8.secondary.set(vm.application.resources.getString(R.string.not_available_))
            }
            vm.field9.primary.set(vm.application.resources.getString(R.string.remarks))
            if (!it.remarks.isNullOrEmpty()) {
                vm.field9.secondary.set(it.remarks)
            } else {
                vm.field9.secondary.set(vm.application.resources.getString(R.string.not_available_))
            }
            // The image is requested only for a non-empty URL. The default icon serves as the
            // placeholder and as the image when loading fails.
            if (it.imageUrl != null && it.imageUrl!!.isNotEmpty()) {
                Picasso.get().load(it.imageUrl).placeholder(R.drawable.ic_default_icon).error(
                    R.drawable.ic_default_icon
                ).into(mBinding.civProfileImage)
            }
        }
    }

    companion object
}
