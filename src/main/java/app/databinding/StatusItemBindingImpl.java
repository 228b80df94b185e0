/*
 * Binds one status row: it shows the status name in a checked text view and reflects the status's
 * selected state as the check mark. There are no observed fields, so a row only updates when setVm
 * (bit 1) or invalidateAll (bit 2) schedules a pass. executeBindings then reads the status once
 * and writes both values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.ViewDataBinding;

import app.status.StatusItemVM;
import binding.TextBindingAdapter;
import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;

public final class StatusItemBindingImpl extends StatusItemBindingBase {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // Only the divider line has an id entry (slot 2). The checked text is found through its
        // binding tag at slot 1.
        sparseIntArray.put(R.id.viewLine, 2);
    }

    public StatusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, null, sViewsWithIds));
    }

    private StatusItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, (AppCompatCheckedTextView) bindings[1]);
        // Every bit is dirty until invalidateAll, at the end of this constructor, sets the value
        // to 2.
        this.mDirtyFlags = -1;
        ((LinearLayout) bindings[0]).setTag(null);
        this.mCheckedText.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void setVm(StatusItemVM statusItemVM) {
        this.mVm = statusItemVM;
        synchronized (this) {
            // Bit 1 marks a new VM. The notification and rebind request that follow make the next
            // pass read it.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        boolean selected;
        String str;
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        StatusItemVM statusItemVM = this.mVm;
        // Masking with 3 covers both sources. For example, flags 2 after invalidateAll gives 2 & 3
        // = 2, so the row is rewritten.
        long changed = dirtyFlags & 3;
        // A null VM leaves the row unchecked and passes null as the text.
        if (changed == 0 || statusItemVM == null) {
            str = null;
            selected = false;
        } else {
            // Selection and name are read from the status at bind time only. If either changes
            // later, the row only shows it after setVm or invalidateAll is called again.
            selected = statusItemVM.status.isSelected();
            str = statusItemVM.status.getStatusName();
        }
        if (changed != 0) {
            this.mCheckedText.setChecked(selected);
            // The text goes through the shared TextBindingAdapter instead of a direct setText.
            TextBindingAdapter.setText(this.mCheckedText, str);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false.
        if (BR.vm == variableId) {
            setVm((StatusItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for observation, so every field change is ignored.
        return false;
    }
}
