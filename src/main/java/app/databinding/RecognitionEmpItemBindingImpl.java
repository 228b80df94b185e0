/*
 * Binds an employee card with four text views but takes no variables: setVariable refuses every
 * id. executeBindings computes every string as null, registers null in listener slots 0 to 2 and
 * writes null to whichever views the dirty bits select. The field callbacks for slots 0, 1 and 2
 * set bits 0x1, 0x2 and 0x4, and invalidateAll sets 0x10.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import binding.TextBindingAdapter;
import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;

public final class RecognitionEmpItemBindingImpl extends RecognitionItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray SPARSE_IDS;
    static {
        SPARSE_IDS = new SparseIntArray();
        // Views known only by id land at slots 5 and 6 of the mapBindings array.
        SPARSE_IDS.put(R.id.ll_recognition_emp, 5);
        SPARSE_IDS.put(R.id.devider, 6);
    }
    
    public final TextView tvEmpName;
    public final TextView tvEmpEmail;
    public final TextView tvEmpDept;
    public final TextView tvEmpPosition;

    public long dirtyFlags = -1L;

    public RecognitionEmpItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // The base constructor runs first and reserves three observable slots; the views are
        // mapped afterwards with a separate mapBindings call.
        super(bindingComponent, view);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, SPARSE_IDS);
        final View devider = (View) bindings[6];
        final LinearLayout llRecognitionEmp = (LinearLayout) bindings[5];
        ((CardView) bindings[0]).setTag(null);
        this.tvEmpName = (TextView) bindings[1];
        this.tvEmpName.setTag(null);
        this.tvEmpEmail = (TextView) bindings[2];
        this.tvEmpEmail.setTag(null);
        this.tvEmpDept = (TextView) bindings[3];
        this.tvEmpDept.setTag(null);
        this.tvEmpPosition = (TextView) bindings[4];
        this.tvEmpPosition.setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }
    
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The value 16 is bit 0x10, which every mask in executeBindings contains, so a full
            // refresh writes all four views.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every id is refused, because this binding declares no variables.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 sets bit 0x1, which selects the tvEmpDept update; slot 1 sets 0x2, which selects
        // tvEmpEmail; slot 2 sets 0x4, which selects tvEmpPosition.
        switch (localFieldId) {
        case 0: {
            return onChangeVmName((ObservableField<String>) object, fieldId);
        }
        case 1: {
            return onChangeVmEmail((ObservableField<String>) object, fieldId);
        }
        case 2: {
            return onChangeVmDept((ObservableField<String>) object, fieldId);
        }
        }
        return false;
    }
    private boolean onChangeVmName(ObservableField<String> VmName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmEmail(ObservableField<String> VmEmail, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmDept(ObservableField<String> VmDept, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final java.lang.String vmDept;
        final java.lang.String vmName;
        final java.lang.String vmEmail;
        // Example: a change on slot 0 sets 0x1. Of the view masks, only 0x19 contains it, so just
        // tvEmpDept is set to null. Registering null in each touched slot removes any listener
        // left there.
        if ((dirtyFlags & 0x1fL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                    updateRegistration(0, (ObservableField<String>) null);
                    vmDept = null;
            }
            else {
                    vmDept = null;
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                    updateRegistration(2, (ObservableField<String>) null);
                    vmName = null;
            }
            else {
                    vmName = null;
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                    updateRegistration(1, (ObservableField<String>) null);
                    vmEmail = null;
            }
            else {
                    vmEmail = null;
            }
        }
        else {
                vmDept = null;
                vmName = null;
                vmEmail = null;
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                TextBindingAdapter.setText(this.tvEmpEmail, vmEmail);
        }
        if ((dirtyFlags & 0x18L) != 0) {
                // tvEmpName uses mask 0x18, which here only the full-refresh bit reaches, while
                // tvEmpPosition takes the same vmName under mask 0x1c.
                TextBindingAdapter.setText(this.tvEmpName, vmName);
        }
        if ((dirtyFlags & 0x19L) != 0) {
                TextBindingAdapter.setText(this.tvEmpDept, vmDept);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
                TextBindingAdapter.setText(this.tvEmpPosition, vmName);
        }
    }

}
