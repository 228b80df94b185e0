/*
 * Binds the leave confirmation dialog, which has no variables, so the binding only maps eleven
 * views and tracks a single pending flag. The public constructor collects the slots through
 * mapBindings using the id table. The private one casts them into the base class fields, clears
 * the root's tag, tags the root with this binding and calls invalidateAll. Later passes only clear
 * the flag, so view content comes from the layout or from code that uses the exposed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnetia.talbevan.R;

public final class LeaveConfirmationBindingImpl extends LeaveConfirmationBaseBinding {
    /**
     * Slots 1 to 10 are found by id and slot 0 is the root, which makes the eleven slots passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_confirmation_msg, 2);
        sViewsWithIds.put(R.id.fl_date_of_leaving, 3);
        sViewsWithIds.put(R.id.tilDateOfLeaving, 4);
        sViewsWithIds.put(R.id.tvDateOfLeaving, 5);
        sViewsWithIds.put(R.id.llDateOfLeaving, 6);
        sViewsWithIds.put(R.id.til_remarks, 7);
        sViewsWithIds.put(R.id.et_remarks, 8);
        sViewsWithIds.put(R.id.btn_cancel, 9);
        sViewsWithIds.put(R.id.btn_submit, 10);
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces this with 0x1.
     */
    public long mDirtyFlags = -1L;

    public LeaveConfirmationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private LeaveConfirmationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) is stored as llDateOfLeaving. Slot 6 (the view with id
        // llDateOfLeaving) is stored as formLayout. The root must therefore be a LinearLayout and slot
        // 6 a LinearLayoutCompat, or these casts throw.
        super(bindingComponent, root, (Button) bindings[9], (Button) bindings[10], (TextInputEditText) bindings[8],
                (FrameLayout) bindings[3], (LinearLayout) bindings[0], (LinearLayoutCompat) bindings[6],
                (TextInputLayout) bindings[7], (TextView) bindings[2], (AutoCompleteTextView) bindings[5],
                (TextView) bindings[1]);
        this.llDateOfLeaving.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        // Clearing is the whole pass, and hasPendingBindings stays false until invalidateAll sets
        // 0x1 again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
