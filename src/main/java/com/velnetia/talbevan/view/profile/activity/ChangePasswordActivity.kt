/*
 * Shows the change-password screen by binding the activity_change_password layout to a
 * ChangePasswordVM, passing each of the three password fields to AppUtils.bindEditText, and
 * leaving the screen through onBackPressed whenever the view model's closeEvent becomes true.
 */
package com.velnetia.talbevan.view.profile.activity

import android.os.Bundle
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import activity.hilt.ChangePasswordBaseActivity
import app.databinding.ChangePasswordBinding
import app.util.AppUtils
import com.velnetia.talbevan.R
import com.velnetia.talbevan.viewmodel.profile.ChangePasswordVM

class ChangePasswordActivity : ChangePasswordBaseActivity() {
    private val viewModel:ChangePasswordVM by viewModels()
    private lateinit var binding: ChangePasswordBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this, R.layout.activity_change_password
        )
        binding.setVm(viewModel)
        viewModel.closeEvent.observe(this) { requestClose ->
            if (requestClose) {
                // The flag goes back to false before leaving, so that a true value replayed to a
                // later observer cannot trigger a second close.
                viewModel.closeEvent.value = false
                onBackPressed()
            }
        }
        AppUtils.bindEditText(this,binding.etOldPassword)
        AppUtils.bindEditText(this,binding.etNewPassword)
        AppUtils.bindEditText(this,binding.etConfirmPassword)
    }
}
