/*
 * Inflates the reset-link bottom sheet and binds ResetPasswordLinkFragmentVM to it. The sheet is
 * dismissed when the view model's closeSheet turns true; false leaves it open.
 */
package com.velnetia.talbevan.view.login.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.ResetPasswordLinkFragmentBinding
import com.velnetia.talbevan.R
import com.velnetia.talbevan.viewmodel.login.ResetPasswordLinkFragmentVM
import dagger.hilt.android.AndroidEntryPoint

/**
 * Sheet telling that the reset link was sent; its button closes it.
 */
@AndroidEntryPoint
class ResetPasswordLinkFragment : Hilt_ResetPasswordLinkFragment() {
    private val viewModel: ResetPasswordLinkFragmentVM by viewModels()
    private lateinit var binding: ResetPasswordLinkFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater, R.layout.bottomsheet_reset_password_link, container, false
        )
        // The layout reads from and calls the view model through this binding variable.
        binding.setViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewModel.closeSheet.observe(viewLifecycleOwner) { close ->
            if (close) {
                dismiss()
            }
        }
    }
}
