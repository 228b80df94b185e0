/*
 * Binds a title layout: a root LinearLayout with one title text view that goes to the base class.
 * There are no variables or observed fields, so setVariable refuses every id and the bind pass
 * only resets the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.R;

public final class TitleBinding extends TitleBaseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
    }

    public TitleBinding(DataBindingComponent _bindingComponent, View root) {
        // Two slots: index 0 is the root LinearLayout and index 1 is tv_title.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 2, null, viewsWithIds));
    }

    private TitleBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slot 1 is tv_title in the id table and becomes the base class's titleView.
        super(_bindingComponent, root, (TextView)bindings[1]);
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
            // 2 serves only as a nonzero marker; executeBindings clears it without checking which
            // bit is set.
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

}
