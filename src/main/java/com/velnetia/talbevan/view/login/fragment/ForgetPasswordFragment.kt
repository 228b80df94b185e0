/*
 * Shows the forgot-password bottom sheet with ForgetPasswordFragmentVM bound to the layout, and
 * observes two of its live flags for as long as the view exists. closeSheet becoming true
 * dismisses the sheet. isSent becoming true opens ResetPasswordLinkFragment and then dismisses
 * this one.
 */
package com.velnetia.talbevan.view.login.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.ForgetPasswordBaseBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velnetia.talbevan.R
import com.velnetia.talbevan.viewmodel.login.ForgetPasswordFragmentVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sheet asking for the account email. Submit (in the binding) posts forgotv1; when the link is
 * sent, this sheet gives way to ResetPasswordLinkFragment.
 */
@AndroidEntryPoint
class ForgetPasswordFragment : Hilt_ForgetPasswordFragment() {
    private val viewModel: ForgetPasswordFragmentVM by viewModels()
    private lateinit var binding: ForgetPasswordBaseBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.bottomsheet_forgot_password, container, false
        )
        // Lets the layout's fields and submit button reach the view model.
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observers are tied to viewLifecycleOwner, so they stop with the view; a false value
        // does nothing.
        viewModel.closeSheet.observe(viewLifecycleOwner) { close ->
            if (close) {
                dismiss()
            }
        }
        viewModel.isSent.observe(viewLifecycleOwner) { sent ->
            if (sent) {
                // Shown on the parent manager, so the new sheet is not removed along with this one
                // when it is dismissed.
                ResetPasswordLinkFragment().show(parentFragmentManager, "ResetPasswordLinkFragment")
                dismiss()
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Transparent sheet background, so only the layout's own rounded background shows (what
        // app.leave.ui.BottomSheetShowListener kind 1 does; that class waits for OtpConfirmationFragment).
        dialog.setOnShowListener {
            dialog.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundColor(0)
        }
        return dialog
    }
}
