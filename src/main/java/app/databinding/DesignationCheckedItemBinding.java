/*
 * Binds a designation item to a checkable text row. setItem stores the item, marks bit 0x1 and
 * requests a rebind, and executeBindings later copies the item's designation selected flag and
 * name into checkedText. A long dirtyFlags mask, guarded by the binding's own lock, carries
 * pending work from the setters to executeBindings. Bit 0x2 stands for a full refresh set by
 * invalidateAll, which the constructor calls so the first frame is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selection.DesignationItemVM;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;

public final class DesignationCheckedItemBinding extends CheckedItemBinding3 {

    /**
     * Only viewLine is found by id, and it goes into slot 2 of the three-slot array built by
     * mapBindings; slots 0 and 1 hold the root layout and checkedText.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewLine, 2);
    }

    /**
     * Every bit is set until the constructor's invalidateAll call replaces the value with 0x2.
     */
    public long dirtyFlags = -1L;

    public DesignationCheckedItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DesignationCheckedItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatCheckedTextView) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The tags are only needed for mapBindings to locate these views; clearing them frees each
        // view's tag.
        this.checkedText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR, which is harmless: the 0x3 mask in
                // executeBindings treats 0x2 as covering the item too.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setItem(DesignationItemVM item) {
        this.item = item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((DesignationItemVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setItem arriving mid-pass sets bits for the
            // next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemDesignationName = null;
        String itemDesignationNameJavaLangObjectNull = null;
        boolean itemDesignationSelected = false;
        DesignationItemVM item = this.item;

        // 0x3 covers both the item bit and the full-refresh bit. For example, setItem leaves 0x1,
        // and 0x1 & 0x3 = 0x1, so the row is rebound. A null item leaves the row unchecked with a
        // null text value; a non-null item with a null name gives an empty string.
        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.designation.selected
                    itemDesignationSelected = item.designation.isSelected();

                    // read item.designation.designationName
                    itemDesignationName = item.designation.getDesignationName();
                    // read item.designation.designationName ?? ""
                    itemDesignationNameJavaLangObjectNull = ((itemDesignationName) != null) ? (itemDesignationName) : ("");
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.checkedText.setChecked(itemDesignationSelected);
            v0.c.c(this.checkedText, itemDesignationNameJavaLangObjectNull);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
