/*
 * Binds the camera screen layout, which has no variables and no observed fields. The constructor
 * maps eight slots from the root: slot 0 is the root and slots 1 to 7 are views found by id. It
 * passes the outer relative layout and the hint container to the base class. The only dirty bit is
 * 0x1: invalidateAll sets it and requests a rebind, hasPendingBindings reports whether it is still
 * set, and executeBindings only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.databinding.DataBindingComponent;

import com.velnetia.talbevan.R;

public final class CameraFragmentBinding extends CameraLayoutBinding {

    /**
     * Maps each view id to its slot in the bindings array. This table fills slots 1 to 7, and with
     * the root in slot 0 that is why mapBindings is asked for 8 slots.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_finder, 1);
        sViewsWithIds.put(R.id.camera_back_button, 2);
        sViewsWithIds.put(R.id.camera_switch_button, 3);
        sViewsWithIds.put(R.id.camera_hint_ui, 4);
        sViewsWithIds.put(R.id.text_hint, 5);
        sViewsWithIds.put(R.id.iv_capture_hint, 6);
        sViewsWithIds.put(R.id.camera_capture_button, 7);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll then overwrites it with 0x1, the
     * only flag this binding uses.
     */
    public long mDirtyFlags = -1L;

    public CameraFragmentBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private CameraFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RelativeLayout) bindings[0], (LinearLayout) bindings[4]);
        ImageButton cameraBackButton = (ImageButton) bindings[2];
        ImageButton cameraCaptureButton = (ImageButton) bindings[7];
        ImageButton cameraSwitchButton = (ImageButton) bindings[3];
        ImageView ivCaptureHint = (ImageView) bindings[6];
        TextView textHint = (TextView) bindings[5];
        PreviewView viewFinder = (PreviewView) bindings[1];
        // Clears the tag that mapBindings used to find the container, leaving the view without
        // binding markers.
        this.relativeContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // No view takes a bound value, so clearing the bits under the lock is all a binding pass
        // does.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Accepts no variables, so every id returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
