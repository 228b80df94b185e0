/*
 * Abstract binding for a checkable row. It holds the check box, its container and the label view,
 * plus a view model that subclasses receive through setViewModel. It reserves no observed-field
 * slots.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import device.viewmodel.DeviceSelectionViewModel;

public abstract class CheckableItemBinding3 extends ViewDataBinding {
    public DeviceSelectionViewModel mViewModel;
    public final CheckBox checkBox;
    public final LinearLayout container;
    public final TextView label;

    public CheckableItemBinding3(Object _bindingComponent, View _root, CheckBox checkBox, LinearLayout container, TextView label) {
        super(_bindingComponent, _root, 0);
        this.checkBox = checkBox;
        this.container = container;
        this.label = label;
    }

    public abstract void setViewModel(DeviceSelectionViewModel viewModel);
}
