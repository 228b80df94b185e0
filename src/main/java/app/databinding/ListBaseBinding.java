/*
 * Abstract binding for an employee row that exposes its container layout and holds the
 * EmployeeItemVM passed to setItem.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.recognition.binding.EmployeeItemVM;

public abstract class ListBaseBinding extends ViewDataBinding {
    // views
    public final LinearLayout container;
    // variables
    public EmployeeItemVM item;

    public ListBaseBinding(Object bindingComponent, View root, LinearLayout container) {
        // Reserves three observable slots for a concrete binding to register.
        super(bindingComponent, root, 3);
        this.container = container;
    }
    public abstract void setItem(EmployeeItemVM item);

}
