/*
 * Binds the add-visitor form layout to an AddVisitorVM. The constructor maps the inflated view
 * tree into a 19-slot array and passes the seven text inputs to the base class. It keeps the
 * header and progress includes as child bindings. setViewModel and invalidateAll only record dirty
 * bits and ask for a rebind. executeBindings later takes and clears those bits under the instance
 * lock, gives the VM's headerVM and progressVM to the two includes, and then runs the includes'
 * own pending bindings. Nothing here writes to the edit texts.
 */
package app.databinding;

import com.velnetia.talbevan.BR;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import app.viewmodel.ListItemViewModel;
import com.google.android.material.textfield.TextInputEditText;
import com.velnetia.talbevan.viewmodel.common.LayoutProgressVM;
import com.velnetia.talbevan.viewmodel.visitor.AddVisitorVM;

public final class AddVisitorBindingImpl extends AddVisitorBinding {
    /**
     * Slot 0, the root RelativeLayout, hosts two includes: the header at slot 1 and the progress
     * layout at slot 2. mapBindings fills those slots with child binding objects rather than plain
     * views.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 3 through 18. Of these, only the seven edit-text slots are handed on
     * to the base constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 is set by onFieldChange, bit 2 by setViewModel and bit 4 by invalidateAll.
     * executeBindings reads the value and resets it to 0 while holding the instance lock.
     */
    public long mDirtyFlags;
    public final LayoutProgressBinding mLayoutProgressBase;

    static {
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(19);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_common_header", "layout_progress_base"}, new int[]{1, 2}, new int[]{com.velnetia.talbevan.R.layout.layout_common_header, com.velnetia.talbevan.R.layout.layout_progress_base});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(com.velnetia.talbevan.R.id.tilName, 3);
        sparseIntArray.put(com.velnetia.talbevan.R.id.edtName, 4);
        sparseIntArray.put(com.velnetia.talbevan.R.id.tilPhoneNo, 5);
        sparseIntArray.put(com.velnetia.talbevan.R.id.edtPhoneNo, 6);
        sparseIntArray.put(com.velnetia.talbevan.R.id.tilEmail, 7);
        sparseIntArray.put(com.velnetia.talbevan.R.id.edtEmail, 8);
        sparseIntArray.put(com.velnetia.talbevan.R.id.tilComapny, 9);
        sparseIntArray.put(com.velnetia.talbevan.R.id.edtCompany, 10);
        sparseIntArray.put(com.velnetia.talbevan.R.id.tilMeetingPurpose, 11);
        sparseIntArray.put(com.velnetia.talbevan.R.id.edtMeetingPurpose, 12);
        sparseIntArray.put(com.velnetia.talbevan.R.id.tilContactPerson, 13);
        sparseIntArray.put(com.velnetia.talbevan.R.id.edtContactPerson, 14);
        sparseIntArray.put(com.velnetia.talbevan.R.id.tilRemarks, 15);
        sparseIntArray.put(com.velnetia.talbevan.R.id.et_remark, 16);
        sparseIntArray.put(com.velnetia.talbevan.R.id.btn_submit, 17);
        sparseIntArray.put(com.velnetia.talbevan.R.id.invisible_view, 18);
    }

    public AddVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The array length of 19 has to exceed the highest slot used in either table, which is 18.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 19, sIncludes, sViewsWithIds));
    }

    private AddVisitorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The edit texts are passed in layout order, not slot order: name (4), company (10),
        // meeting purpose (12), contact person (14), phone (6), email (8) and remarks (16).
        super(bindingComponent, view, (LayoutHeaderBinding) bindings[1], (TextInputEditText) bindings[4], (TextInputEditText) bindings[10], (TextInputEditText) bindings[12], (TextInputEditText) bindings[14], (TextInputEditText) bindings[6], (TextInputEditText) bindings[8], (TextInputEditText) bindings[16]);
        // Every bit is marked dirty until invalidateAll, at the end of this constructor, replaces
        // the value with 4.
        this.mDirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.commonHeader;
        if (viewDataBinding != null) {
            // Registering the header as a contained binding makes it part of this binding's rebind
            // cycle.
            setContainedBinding(viewDataBinding);
        }
        ((RelativeLayout) bindings[0]).setTag(null);
        LayoutProgressBinding layoutProgressBinding = (LayoutProgressBinding) bindings[2];
        this.mLayoutProgressBase = layoutProgressBinding;
        if (layoutProgressBinding != null) {
            setContainedBinding(layoutProgressBinding);
        }
        // Lets the binding be looked up again from the root view through the dataBinding tag key.
        view.setTag(com.velnetia.talbevan.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only the viewModel variable is accepted. Any other id returns false so the caller knows
        // the value was not consumed.
        if (BR.viewModel == variableId) {
            setViewModel((AddVisitorVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 with field id 0 counts as a change; every other combination is
        // ignored.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public final void setViewModel(AddVisitorVM addVisitorVM) {
        this.viewModel = addVisitorVM;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        LayoutProgressVM layoutProgressVM;
        ListItemViewModel listItemViewModel = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        AddVisitorVM addVisitorVM = this.viewModel;
        // Masking with 6 means only a new VM (bit 2) or a full invalidation (bit 4) pushes values
        // into the includes. For example, flags 4 & 6 = 4 pushes them, while flags 1 & 6 = 0 skips
        // that step.
        long changed = dirtyFlags & 6;
        // When the VM is null, both includes receive null.
        if (changed != 0 && addVisitorVM != null) {
            layoutProgressVM = addVisitorVM.progressVM;
            listItemViewModel = addVisitorVM.headerVM;
        } else {
            layoutProgressVM = null;
        }
        if (changed != 0) {
            this.commonHeader.setVm(listItemViewModel);
            this.mLayoutProgressBase.setViewModel(layoutProgressVM);
        }
        // The includes run their own pending bindings even when nothing here changed, header first
        // and then progress.
        executeBindingsOn(this.commonHeader);
        executeBindingsOn(this.mLayoutProgressBase);
    }

    @Override
    public final boolean hasPendingBindings() {
        // Checks its own flags under the lock, then asks each include, and stops at the first one
        // that still has work.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.commonHeader.hasPendingBindings()) {
            return true;
        }
        return this.mLayoutProgressBase.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 4, rather than OR-ing it in, drops the other bits, since a full pass
            // covers them anyway.
            this.mDirtyFlags = 4;
        }
        // Invalidation cascades to both includes so their views are rebuilt in the same pass.
        this.commonHeader.invalidateAll();
        this.mLayoutProgressBase.invalidateAll();
        requestRebind();
    }
}
