/*
 * Shows one department as a checkable text row. setItem stores the model and sets bit 0x1,
 * invalidateAll sets bit 0x2, and either one requests a rebind. executeBindings then copies the
 * department's selection state and name into the checked text view. Nothing is observed, so later
 * changes to the department reach the view only through another setItem or invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import binding.TextBindingAdapter;
import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;

import department.DepartmentViewModel;

public final class DepartmentItemBindingImpl extends DepartmentItemBaseBinding {
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the divider line is found by id, in slot 2; slot 0 is the root layout and slot 1
        // the checked text view.
        sViewsWithIds.put(R.id.viewLine, 2);
    }
    public long mDirtyFlags = -1L;

    public DepartmentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DepartmentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatCheckedTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        this.cbDept.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void setItem(DepartmentViewModel item) {
        this.item = item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setItem arriving during the pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean selected = false;
        String departmentName = null;
        DepartmentViewModel item = this.item;
        String name = null;

        // Either bit is enough: after setItem, 0x1 & 0x3 is nonzero, so both the selection and the
        // name are read.
        if ((dirtyFlags & 0x3L) != 0) {


                if (item != null) {
                    selected = item.department.isSelected();
                    name = item.department.getDepartmentName();

                    // A null name shows as empty text, but a null item leaves departmentName null
                    // and selected false.
                    departmentName = (name != null) ? name : "";
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cbDept.setChecked(selected);
            TextBindingAdapter.setText(this.cbDept, departmentName);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the item variable is accepted; any other id returns false and changes nothing.
        if (BR.item == variableId) {
            setItem((DepartmentViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
