/*
 * Abstract binding for a selectable list row that exposes one checked-text view and a
 * device-selection item; setItem is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import selection.DeviceSelectViewModel;

public abstract class SelectableItemBinding extends ViewDataBinding {
  public final AppCompatCheckedTextView checkedText;

  public DeviceSelectViewModel item;

  public SelectableItemBinding(Object _bindingComponent, View _root,
      AppCompatCheckedTextView checkedText) {
    // No observable listener slots are reserved.
    super(_bindingComponent, _root, 0);
    this.checkedText = checkedText;
  }

  public abstract void setItem(DeviceSelectViewModel item);

}
