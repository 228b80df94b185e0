/*
 * Abstract binding for a department row that exposes one checked text view and holds the
 * DepartmentViewModel passed to setItem.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import department.DepartmentViewModel;

public abstract class DepartmentItemBaseBinding extends ViewDataBinding {
    // views
    public final AppCompatCheckedTextView cbDept;
    // variables
    public DepartmentViewModel item;

    public DepartmentItemBaseBinding(Object bindingComponent, View root, AppCompatCheckedTextView cbDept) {
        // Zero observable slots: DepartmentItemBindingImpl reads the model only when setItem or
        // invalidateAll marks it dirty.
        super(bindingComponent, root, 0);
        this.cbDept = cbDept;
    }
    public abstract void setItem(DepartmentViewModel item);

}
