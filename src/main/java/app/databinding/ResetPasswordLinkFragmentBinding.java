/*
 * Abstract binding for the reset-password-link screen that exposes its reset button and a view
 * model; setViewModel is left to a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.viewmodel.login.ResetPasswordLinkFragmentVM;

public abstract class ResetPasswordLinkFragmentBinding extends ViewDataBinding {
  public final Button resetButton;

  public ResetPasswordLinkFragmentVM viewModel;

  public ResetPasswordLinkFragmentBinding(Object _bindingComponent, View _root,
      Button resetButton) {
    // No observable fields are tracked, because zero listener slots are reserved.
    super(_bindingComponent, _root, 0);
    this.resetButton = resetButton;
  }

  public abstract void setViewModel(ResetPasswordLinkFragmentVM viewModel);

}
