/*
 * Declares a binding with one circular profile image and a view model that a subclass sets through
 * setViewModel, reserving one observable slot.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.employees.callbacks.EmployeeSummaryViewModel;
import com.velnetia.talbevan.utils.widget.CircleImageView;

public abstract class ProfileImageBinding extends ViewDataBinding {
  
public ProfileImageBinding(Object _bindingComponent, View _root
, CircleImageView profileImage
) {
super(_bindingComponent, _root, 1);
this.profileImage = profileImage;
}
         public final CircleImageView profileImage;
      public EmployeeSummaryViewModel viewModel;

    public abstract void setViewModel(EmployeeSummaryViewModel viewModel);

  }
