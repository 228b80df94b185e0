/*
 * Binds a company row. A view model set through setViewModel or setVariable drives both the
 * checked state and the name text of the row's checked text view. Bit 1 of dirtyFlags marks a new
 * view model and bit 2 a full invalidation. executeBindings reads and clears both bits under the
 * lock and writes the view only when either bit is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import binding.TextBindingAdapter;

import app.company.CompanyItemViewModel;

public final class CompanyItemBinding extends ItemBaseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        // Slot 1, the name view, is not in this table; it is filled by mapBindings anyway, and the
        // constructor clears its tag after mapping.
        viewsWithIds.put(R.id.viewLine, 2);
    }

    public CompanyItemBinding(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, null, viewsWithIds));
    }

    private CompanyItemBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        super(_bindingComponent, root, (AppCompatCheckedTextView)bindings[1]);
        View lineView = (View) bindings[2];
        ((LinearLayout)bindings[0]).setTag(null);
        this.nameView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is declined by returning false, so the caller knows the value was
        // not applied.
        if (BR.viewModel == variableId) {
            setViewModel((CompanyItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int eventId) {
        return false;
    }

    @Override
    public final void setViewModel(CompanyItemViewModel viewModel) {
        this.item = viewModel;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(7);
        this.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        boolean selected = false;
        String companyName = null;
        CompanyItemViewModel currentItem = this.item;
        // Mask 3 covers both bits, so a new view model (1) or invalidateAll (2) refreshes the row;
        // for example, invalidateAll leaves 2, and 2 & 3 = 2.
        long itemChanged = dirtyFlags & 3L;

        if (itemChanged != 0L && currentItem != null) {
            selected = currentItem.company.isSelected();
            String name = currentItem.company.getCompanyName();
            // A null company name is shown as an empty string.
            companyName = name == null ? "" : name;
        }

        // With a null view model the row is still written, unchecked and with null text.
        if (itemChanged != 0L) {
            this.nameView.setChecked(selected);
            TextBindingAdapter.setText(this.nameView, companyName);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
