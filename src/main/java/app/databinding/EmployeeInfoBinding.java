/*
 * Abstract binding base for a layout with a LinearLayout container and two text views, holding a
 * CalendarViewModel that a concrete subclass stores and binds through setViewModel.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import retrofit.rxjava.CalendarViewModel;

public abstract class EmployeeInfoBinding extends ViewDataBinding {
  public final LinearLayout container;
  public final TextView firstText;
  public final TextView secondText;
  public CalendarViewModel viewModel;

  public EmployeeInfoBinding(Object dataBindingComponent, View root,
      LinearLayout container, TextView firstText, TextView secondText) {
    // Reserves two observable slots for a subclass to register fields in.
    super(dataBindingComponent, root, 2);
    this.container = container;
    this.firstText = firstText;
    this.secondText = secondText;
  }

  public abstract void setViewModel(CalendarViewModel viewModel);

}
