/*
 * Binds a checked row layout that holds a name view and a divider line. mapBindings fills three
 * slots from the root and the two-entry id table, and the name view goes to the base class.
 * Nothing else is bound, so setVariable refuses every variable and executeBindings only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.R;

public final class CheckedItemBinding2 extends CheckedItemBaseBinding  {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvName, 1);
        viewsWithIds.put(R.id.viewLine, 2);
    }

    public CheckedItemBinding2(DataBindingComponent _bindingComponent, View root) {
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, null, viewsWithIds));
    }

    private CheckedItemBinding2(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slot 1 is tvName in the id table, and slot 2 is the viewLine divider.
        super(_bindingComponent, root, (AppCompatCheckedTextView)bindings[1]);
        View lineView = (View) bindings[2];
        ((LinearLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object obj, int eventId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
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
            // One bit is enough because there are no variables or fields: any nonzero value keeps
            // hasPendingBindings true until executeBindings runs.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
