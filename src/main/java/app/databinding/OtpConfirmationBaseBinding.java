/*
 * Abstract binding for the OTP confirmation screen: yes and no buttons, the code entry view and a
 * resend text, with the OtpConfirmationFragmentVM that a subclass applies through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.utils.widget.OTPView;
import com.velnetia.talbevan.viewmodel.leave.OtpConfirmationFragmentVM;

public abstract class OtpConfirmationBaseBinding extends ViewDataBinding {
    // views
    public final AppCompatButton btnNo;
    public final AppCompatButton btnYes;
    public final OTPView otpView;
    public final TextView tvResendOtp;
    // variables
    public OtpConfirmationFragmentVM viewModel;

    public OtpConfirmationBaseBinding(Object bindingComponent, View root, AppCompatButton btnNo,
                                        AppCompatButton btnYes, OTPView otpView, TextView tvResendOtp) {
        // Reserves three observable slots for a concrete binding to register view model state.
        super(bindingComponent, root, 3);
        this.btnNo = btnNo;
        this.btnYes = btnYes;
        this.otpView = otpView;
        this.tvResendOtp = tvResendOtp;
    }
    public abstract void setViewModel(OtpConfirmationFragmentVM viewModel);

}
