/*
 * Declares the views of a password-change form: a submit button, an included header binding and
 * three password inputs for the old, new and confirmation values. It also holds a ChangePasswordVM
 * slot, and concrete subclasses supply its setter.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.velnetia.talbevan.viewmodel.profile.ChangePasswordVM;

public abstract class ChangePasswordBinding extends ViewDataBinding {

    public final Button btnSubmit;
    public final LayoutHeaderBinding includeHeader;
    public final TextInputEditText etOldPassword;
    public final TextInputEditText etNewPassword;
    public final TextInputEditText etConfirmPassword;
    public abstract void setVm(ChangePasswordVM Vm);
    
    public ChangePasswordVM vm;
    
    public ChangePasswordBinding(Object obj, View view, Button btnSubmit, LayoutHeaderBinding includeHeader, TextInputEditText etOldPassword, TextInputEditText etNewPassword, TextInputEditText etConfirmPassword) {
        // The base class is told to reserve four observable-field slots, so a subclass's
        // updateRegistration calls must use slot ids 0 to 3.
        super(obj, view, 4);
        this.btnSubmit = btnSubmit;
        this.includeHeader = includeHeader;
        this.etOldPassword = etOldPassword;
        this.etNewPassword = etNewPassword;
        this.etConfirmPassword = etConfirmPassword;
    }
}
