/*
 * Abstract binding base for a checkable row, exposing one AppCompatCheckedTextView and a
 * CheckableItemViewModel that a concrete subclass stores and binds through setViewModel.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import checklist.CheckableItemViewModel;

public abstract class CheckableItemBinding extends ViewDataBinding {
  public final AppCompatCheckedTextView checkedTextView;
  public CheckableItemViewModel viewModel;

  public CheckableItemBinding(Object dataBindingComponent, View root,
      AppCompatCheckedTextView checkedTextView) {
    // The 0 tells ViewDataBinding that no observable slots are reserved.
    super(dataBindingComponent, root, 0);
    this.checkedTextView = checkedTextView;
  }

  public abstract void setViewModel(CheckableItemViewModel viewModel);

}
