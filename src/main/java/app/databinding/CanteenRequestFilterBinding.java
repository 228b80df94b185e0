/*
 * Binds the canteen request filter layout. The static table maps nine view ids to slots 1 to 9,
 * and the constructor resolves them through mapBindings and hands the apply, clear, close and list
 * views to the base class. The layout has no variables and no observed fields, so setVariable
 * accepts nothing and executeBindings only clears the bit that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.velnetia.talbevan.R;

public final class CanteenRequestFilterBinding extends CanteenFilterBaseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_title, 1);
        viewsWithIds.put(R.id.iv_close, 2);
        viewsWithIds.put(R.id.top_devider, 3);
        viewsWithIds.put(R.id.filter_tags, 4);
        viewsWithIds.put(R.id.rv_canteen_request_filter, 5);
        viewsWithIds.put(R.id.bottom_devider, 6);
        viewsWithIds.put(R.id.ll_actions, 7);
        viewsWithIds.put(R.id.bt_clear, 8);
        viewsWithIds.put(R.id.bt_apply, 9);
    }

    public CanteenRequestFilterBinding(DataBindingComponent _bindingComponent, View root) {
        // Ten slots: index 0 is the root ConstraintLayout itself, and indexes 1 to 9 come from
        // viewsWithIds.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 10, null, viewsWithIds));
    }

    private CanteenRequestFilterBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Indexes follow the id table: 9 is bt_apply, 8 is bt_clear, 2 is iv_close and 5 is
        // rv_canteen_request_filter, so changing an index casts a different view.
        super(_bindingComponent, root, (Button)bindings[9], (Button)bindings[8], (ImageView)bindings[2], (RecyclerView)bindings[5]);
        View bottomDivider = (View) bindings[6];
        LinearLayout filterTags = (LinearLayout) bindings[4];
        LinearLayout actionsLayout = (LinearLayout) bindings[7];
        View topDivider = (View) bindings[3];
        TextView titleView = (TextView) bindings[1];
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Stores this binding on the root view under the dataBinding tag key, so it can be looked
        // up from the view later.
        root.setTag(R.id.dataBinding, this);
        // Replaces the initial -1 flags with the single invalidation bit and schedules the first
        // bind pass.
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
            // The flags are cleared under the binding's lock, the same lock hasPendingBindings and
            // invalidateAll use.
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
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }
}
