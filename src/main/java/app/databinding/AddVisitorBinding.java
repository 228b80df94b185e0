/*
 * Declares the views of a visitor entry form: a shared header binding and seven text inputs for
 * name, company, purpose, host, phone, email and address. A subclass sets the view model through
 * setViewModel, and the base class is told to watch one observable slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.velnetia.talbevan.viewmodel.visitor.AddVisitorVM;

public abstract class AddVisitorBinding extends ViewDataBinding {
  
/**
 * All seven inputs share one type, so only the positional order decides which view lands in which
 * field.
 */
public AddVisitorBinding(Object _bindingComponent, View _root
, LayoutHeaderBinding commonHeader, TextInputEditText nameInput, TextInputEditText companyInput, TextInputEditText purposeInput, TextInputEditText hostInput, TextInputEditText phoneInput, TextInputEditText emailInput, TextInputEditText addressInput
) {
super(_bindingComponent, _root, 1);
this.commonHeader = commonHeader;
this.nameInput = nameInput;
this.companyInput = companyInput;
this.purposeInput = purposeInput;
this.hostInput = hostInput;
this.phoneInput = phoneInput;
this.emailInput = emailInput;
this.addressInput = addressInput;
}
      public final LayoutHeaderBinding commonHeader;
      public final TextInputEditText nameInput;
      public final TextInputEditText companyInput;
      public final TextInputEditText purposeInput;
      public final TextInputEditText hostInput;
      public final TextInputEditText phoneInput;
      public final TextInputEditText emailInput;
      public final TextInputEditText addressInput;
      public AddVisitorVM viewModel;

    public abstract void setViewModel(AddVisitorVM viewModel);

  }
