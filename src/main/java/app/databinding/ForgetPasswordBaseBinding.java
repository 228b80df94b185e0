/*
 * Abstract binding for the forgot-password form, holding reset and submit buttons, the email input
 * and the ForgetPasswordFragmentVM that a subclass applies through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.velnetia.talbevan.viewmodel.login.ForgetPasswordFragmentVM;

public abstract class ForgetPasswordBaseBinding extends ViewDataBinding {
    // views
    public final Button btnReset;
    public final Button btnSubmit;
    public final TextInputEditText etEmail;
    // variables
    public ForgetPasswordFragmentVM viewModel;

    public ForgetPasswordBaseBinding(Object bindingComponent, View root, Button btnReset, Button btnSubmit, TextInputEditText etEmail) {
        // Reserves one observable slot for a concrete binding to register.
        super(bindingComponent, root, 1);
        this.btnReset = btnReset;
        this.btnSubmit = btnSubmit;
        this.etEmail = etEmail;
    }
    public abstract void setViewModel(ForgetPasswordFragmentVM viewModel);

}
