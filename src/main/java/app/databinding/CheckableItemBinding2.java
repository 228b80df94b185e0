/*
 * Binds one checkable list row to a CheckableItemViewModel: the item's selected state sets the
 * checked mark, and its name sets the text. setViewModel, called directly or through setVariable,
 * stores the model, sets dirty bit 0 and requests a rebind. executeBindings then writes both view
 * properties. Nothing inside the model is observed, so a later change to the item shows only after
 * another setViewModel or invalidateAll.
 */
package app.databinding;

import com.velnetia.talbevan.BR;

import android.view.View;

import binding.TextBindingAdapter;
import checklist.CheckableItemViewModel;

public final class CheckableItemBinding2 extends CheckableItemBinding {

    /**
     * Gives the viewLine view slot 2 of the three-slot array that mapBindings fills. Slot 0 is the
     * root LinearLayout and slot 1 is the checked text view.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.velnetia.talbevan.R.id.viewLine, 2);
    }

    // Bit 0: viewModel, bit 1: full rebind.
    public long mDirtyFlags = -1L;

    public CheckableItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private CheckableItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (androidx.appcompat.widget.AppCompatCheckedTextView) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Clears the tags that mapBindings used to find these views, then tags the root with this
        // binding so the binding can be looked up from the view. invalidateAll then marks a full
        // rebind for the first pass.
        this.checkedTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void setViewModel(CheckableItemViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((CheckableItemViewModel) variable);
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
            // Taking and clearing the flags under the lock means a setViewModel that arrives
            // during this pass sets fresh bits and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelItemSelected = false;
        java.lang.String viewModelItemName = null;
        CheckableItemViewModel viewModel = this.viewModel;

        if ((dirtyFlags & 0x3L) != 0) {


                // Both dirty bits lead to the same reads. With a null viewModel the row shows
                // unchecked with a null text.
                if (viewModel != null) {
                    // read viewModel.item.isSelected()
                    viewModelItemSelected = viewModel.item.isSelected();


                    // read viewModel.item.name
                    viewModelItemName = viewModel.item.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.checkedTextView.setChecked(viewModelItemSelected);
            TextBindingAdapter.setText(this.checkedTextView, viewModelItemName);
        }
    }
}
