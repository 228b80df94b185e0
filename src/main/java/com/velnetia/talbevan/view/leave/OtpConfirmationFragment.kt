/*
 * Shows a bottom sheet that asks for a one-time code to confirm a leave request, taking the
 * request id from one of two activity-scoped view models. Set fromLeaveDetail before the view is
 * created, because it picks the id source, whether a code is sent on open, and which view model
 * hears about success. Opening the sheet starts a one-minute countdown that writes "00:SS" text
 * into the sheet's view model. Sending or verifying goes through that view model, and a true
 * verified event notifies the chosen flow and closes the sheet.
 */
package com.velnetia.talbevan.view.leave

import android.app.Dialog
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.velnetia.talbevan.R
import app.databinding.OtpConfirmationBaseBinding as BottomsheetOtpConfirmationBinding
import com.velnetia.talbevan.viewmodel.leave.ApplyLeaveVM
import com.velnetia.talbevan.viewmodel.leave.OtpConfirmationFragmentVM
import com.velnetia.talbevan.viewmodel.leave.ViewLeaveDetailVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OtpConfirmationFragment : Hilt_OtpConfirmationFragment() {
    val otpViewModel: OtpConfirmationFragmentVM by viewModels()
    val applyLeaveViewModel: ApplyLeaveVM by activityViewModels()
    val viewLeaveDetailViewModel: ViewLeaveDetailVM by activityViewModels()
    lateinit var mBinding: BottomsheetOtpConfirmationBinding
    var fromLeaveDetail = false
    var isOtpVerified = false
    /**
     * Counts down 60 seconds in one-second steps; when it ends, canResend is set back to false.
     */
    private val otpTimer = object : CountDownTimer(60000, 1000) {
        override fun onFinish() {
            otpViewModel.canResend.set(false)
        }

        override fun onTick(millisUntilFinished: Long) {
            // Whole seconds left within the minute, zero-padded below ten: 59,400 ms gives 59 and
            // "00:59", while 8,700 ms gives 8 and "00:08".
            val seconds = millisUntilFinished / 1000 % 60
            if (seconds < 10) {
                otpViewModel.otpCode.set("00:0$seconds")
            } else {
                otpViewModel.otpCode.set("00:$seconds")
            }
        }
    }

    private fun sendOtp() {
        // Sets canResend to true before asking for a new code, the reverse of what the timer's end
        // does.
        otpViewModel.canResend.set(true)
        // The leave-detail flow identifies the request by its selected position, while the apply
        // flow uses the id held by the apply view model.
        val positionLive = if (fromLeaveDetail) {
            viewLeaveDetailViewModel.selectedPosition
        } else applyLeaveViewModel.leaveRequestId
        otpViewModel.resendOtp(positionLive)
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is in place before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottomsheet_otp_confirmation,
            container,
            false
        )
        mBinding.setViewModel(otpViewModel)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The countdown starts on every view creation, but only the leave-detail flow requests a
        // code here; the apply flow sends none when the sheet opens.
        otpTimer.start()
        if (fromLeaveDetail) {
            sendOtp()
        }
        mBinding.otpView.setOnFinishListener {
        }
        mBinding.otpView.setOnCharacterUpdatedListener { isFilled ->
            otpViewModel.isLoading.set(isFilled)
        }

        mBinding.btnNo.setOnClickListener {
            dismiss()
        }

        mBinding.btnYes.setOnClickListener {
            // Sends the typed code with the same request id that sendOtp picks.
            otpViewModel.verifyOtp(if (fromLeaveDetail) viewLeaveDetailViewModel.selectedPosition else applyLeaveViewModel.leaveRequestId, mBinding.otpView.text.toString())
        }
        // Only a true value acts; false values are ignored.
        otpViewModel.verifiedEvent.observe(this) { isVerified ->
            if (isVerified) {
                if (fromLeaveDetail) {
                    // The leave-detail flow shows no toast here and only raises its view model's
                    // flag.
                    viewLeaveDetailViewModel.toastLiveData.value = true
                } else {
                    val context = requireContext()
                    val message = getString(R.string.leave_applied_successfully)
                    if (!message.isNullOrEmpty()) {
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                    // Tells the apply flow, through the shared view model, that the leave went
                    // through.
                    applyLeaveViewModel.leaveApplied.value = true
                }
                // Resetting to false keeps the held true value from firing again if this event is
                // observed once more.
                otpViewModel.verifiedEvent.value = false
                dismiss()
            }
        }
        mBinding.tvResendOtp.setOnClickListener {
            sendOtp()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the superclass builds a BottomSheetDialog; any other dialog type would
        // throw here.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            setOnShowListener {
                // Once shown, the binding's root sits inside the sheet container, so its parent is
                // the view whose behavior gets forced fully open.
                val bottomSheet = mBinding.root.parent as View
                BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
            // Outside taps and cancel requests do nothing, so the sheet stays open until
            // verification succeeds or the user presses No.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            // Swallow the back key so the sheet can only be closed from its own buttons
            setOnKeyListener { _, keyCode, _ -> keyCode == KeyEvent.KEYCODE_BACK }
        }
    }
}
