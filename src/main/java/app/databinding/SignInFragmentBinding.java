/*
 * Abstract binding for the sign-in screen that exposes the sign-in button, the email and password
 * inputs, the forgot-password text and a SignInVM view model; setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.velnetia.talbevan.viewmodel.login.SignInVM;

public abstract class SignInFragmentBinding extends ViewDataBinding {
  public final Button signInButton;

  public final TextInputEditText emailInput;

  public final TextInputEditText passwordInput;

  public final TextView forgotPasswordText;

  public SignInVM viewModel;

  public SignInFragmentBinding(Object _bindingComponent, View _root,
      Button signInButton, TextInputEditText emailInput, TextInputEditText passwordInput,
      TextView forgotPasswordText) {
    // Reserves two observable listener slots, numbered 0 and 1, for updateRegistration calls.
    super(_bindingComponent, _root, 2);
    this.signInButton = signInButton;
    this.emailInput = emailInput;
    this.passwordInput = passwordInput;
    this.forgotPasswordText = forgotPasswordText;
  }

  public abstract void setViewModel(SignInVM viewModel);

}
