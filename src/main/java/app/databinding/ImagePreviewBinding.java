/*
 * Binds an image preview layout: a preview image and a close image in a root FrameLayout. Both are
 * resolved by mapBindings and handed to the base class. No variables or fields are bound, so the
 * bind pass only clears the flag that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.R;

public final class ImagePreviewBinding extends PreviewBaseBinding {
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags = -1L;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_image_preview, 1);
        viewsWithIds.put(R.id.iv_close, 2);
    }

    public ImagePreviewBinding(DataBindingComponent _bindingComponent, View root) {
        // Three slots: index 0 is the root, 1 the preview image and 2 the close image.
        this(_bindingComponent, root, ViewDataBinding.mapBindings(_bindingComponent, root, 3, null, viewsWithIds));
    }

    private ImagePreviewBinding(DataBindingComponent _bindingComponent, View root, Object[] bindings) {
        // The base class takes close first and preview second: slot 2 is iv_close and slot 1 is
        // iv_image_preview.
        super(_bindingComponent, root, (ImageView)bindings[2], (ImageView)bindings[1]);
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
            // A single bit marks the one pending pass, and executeBindings resets it to 0.
            this.dirtyFlags = 1L;
        }

        this.requestRebind();
    }
}
