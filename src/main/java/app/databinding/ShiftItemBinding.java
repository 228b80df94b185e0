/*
 * Declares a list row with one checkable text view and a shift view model set by a subclass. Zero
 * observable slots are reserved, so nothing in the view model is watched.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import app.shifts.ShiftItemVM;

public abstract class ShiftItemBinding extends ViewDataBinding {
  
public ShiftItemBinding(Object _bindingComponent, View _root
, AppCompatCheckedTextView shiftCheck
) {
super(_bindingComponent, _root, 0);
this.shiftCheck = shiftCheck;
}
         public final AppCompatCheckedTextView shiftCheck;
      public ShiftItemVM viewModel;

    public abstract void setViewModel(ShiftItemVM viewModel);

  }
