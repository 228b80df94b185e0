/*
 * Abstract row binding that exposes one checked-text view and a designation item;
 * DesignationCheckedItemBinding implements setItem and draws the check state and label from the
 * item.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import selection.DesignationItemVM;

public abstract class CheckedItemBinding3 extends ViewDataBinding {
  public final AppCompatCheckedTextView checkedText;

  public DesignationItemVM item;

  public CheckedItemBinding3(Object _bindingComponent, View _root,
      AppCompatCheckedTextView checkedText) {
    super(_bindingComponent, _root, 0);
    this.checkedText = checkedText;
  }

  public abstract void setItem(DesignationItemVM item);

}
