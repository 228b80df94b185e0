/*
 * Binds the image picker layout: gallery and camera buttons, each with a text label, inside a root
 * FrameLayout. mapBindings resolves five slots from the id table, and the two buttons go to the
 * base class. There are no variables or observed fields, so setVariable refuses every id and
 * executeBindings only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.R;

public final class ImagePickerBinding extends ImagePickerBaseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_gallery, 1);
        viewsWithIds.put(R.id.tv_gallery, 2);
        viewsWithIds.put(R.id.iv_camera, 3);
        viewsWithIds.put(R.id.tv_camera, 4);
    }

    public ImagePickerBinding(DataBindingComponent _bindingComponent, View root) {
        // Five slots: index 0 is the root FrameLayout, and indexes 1 to 4 come from the id table.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 5, null, viewsWithIds));
    }

    private ImagePickerBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // Slot 3 is iv_camera and slot 1 is iv_gallery, matching the id table; the text labels in
        // slots 4 and 2 stay local.
        super(_bindingComponent, root, (ImageButton)bindings[3], (ImageButton)bindings[1]);
        TextView cameraText = (TextView) bindings[4];
        TextView galleryText = (TextView) bindings[2];
        ((FrameLayout)bindings[0]).setTag(null);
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
            // Any nonzero value keeps hasPendingBindings true until executeBindings clears it.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
