/*
 * Binds one checkable location row to a LocationItemVM, showing the item's location name on a
 * checked text view and checking it when the item is selected. Nothing is observed: values are
 * read only when setVm or invalidateAll marks the binding dirty, so a change to the item shows
 * only after setVm is called again or the binding is invalidated.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;

import binding.TextBindingAdapter;
import com.velnetia.talbevan.R;
import app.location.LocationItemVM;

public final class LocationItemBinding extends CheckedItemBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Bits: 1 view model replaced, 2 full refresh; the constructor's invalidateAll replaces -1
     * with 2.
     */
    public long dirtyFlags = -1;

    static {
        // Index 2 goes to the divider line; 0 and 1 are the tagged root and the checked text view.
        sViewsWithIds.put(R.id.viewLine, 2);
    }

    public LocationItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private LocationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Index 1 is the checked text view, which the superclass stores as chkItem.
        super(bindingComponent, root, ((AppCompatCheckedTextView) bindings[1]));

        ((LinearLayout) bindings[0]).setTag(null);
        this.chkItem.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean vmItemIsSelected = false;
        String vmItemGetLocationName = null;
        LocationItemVM vm = this.vm;
        // 3 covers both bits; with a null vm the row falls back to unchecked with an empty name.
        if ((dirtyFlags & 3) != 0) {
            if (vm != null) {
                vmItemIsSelected = vm.item.isSelected();
                String locationName = vm.item.getLocationName();
                // A null name is replaced by an empty string before it reaches the text adapter.
                vmItemGetLocationName = locationName == null ? "" : locationName;
            }
        }
        if ((dirtyFlags & 3) != 0) {
            // Check state and text are always written together under the same mask.
            this.chkItem.setChecked(vmItemIsSelected);
            TextBindingAdapter.setText(this.chkItem, vmItemGetLocationName);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no observable is registered, so the row never rebinds on its own.
        return false;
    }
    @Override
    public final void setVm(LocationItemVM vm) {
        this.vm = vm;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Matches by type and ignores variableId; a null or any other object returns false.
        if (variable instanceof LocationItemVM) {
            setVm((LocationItemVM) variable);
            return true;
        }
        return false;
    }
}
