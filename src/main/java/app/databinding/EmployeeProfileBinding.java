/*
 * Binds the employee profile layout. A header image, a round profile picture, a name text, an
 * expandable list and an app version text are resolved into six slots, but none of them is kept as
 * a field. There are no variables or observed fields, and after the constructor schedules one
 * bind, executeBindings only clears the flag, so this binding writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.utils.widget.CircleImageView;

import pokercc.android.expandablerecyclerview.ExpandableRecyclerView;

public final class EmployeeProfileBinding extends RootBaseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.imageView, 1);
        viewsWithIds.put(R.id.civ_profile_pic, 2);
        viewsWithIds.put(R.id.tv_name, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.app_version, 5);
    }

    public EmployeeProfileBinding(DataBindingComponent _bindingComponent, View root) {
        // Six slots: index 0 is the root LinearLayout, and indexes 1 to 5 come from the id table.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 6, null, viewsWithIds));
    }

    private EmployeeProfileBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The base class takes no views, so the views below exist only as locals in this
        // constructor.
        super(_bindingComponent, root);
        TextView appVersion = (TextView) bindings[5];
        CircleImageView profilePic = (CircleImageView) bindings[2];
        ImageView imageView = (ImageView) bindings[1];
        ExpandableRecyclerView recyclerView = (ExpandableRecyclerView) bindings[4];
        TextView nameView = (TextView) bindings[3];
        ((LinearLayout)bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Sets bit 1 and schedules the first bind pass, which writes nothing.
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
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }

}
