/*
 * Binding base for one checkable list row: it exposes the checked text view and a LocationItemVM
 * slot, and reserves no observable slots for field listeners.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import app.location.LocationItemVM;

public abstract class CheckedItemBinding extends ViewDataBinding {

    public final AppCompatCheckedTextView chkItem;
    public abstract void setVm(LocationItemVM Vm);
    
    public LocationItemVM vm;
    
    public CheckedItemBinding(Object obj, View view, AppCompatCheckedTextView chkItem) {
        super(obj, view, 0);
        this.chkItem = chkItem;
    }
}
