package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Base binding for the leave confirmation form: a date field, a remarks field and the cancel and
 * submit buttons. It exposes views only and has no variables.
 */
public abstract class LeaveConfirmationBaseBinding extends ViewDataBinding {
    /**
     * No observable slots are reserved, so no local field id ever reaches onFieldChange.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final Button btnCancel;
    public final Button btnSubmit;
    public final TextInputEditText etRemarks;
    public final FrameLayout flDateOfLeaving;
    public final LinearLayout llDateOfLeaving;
    public final LinearLayoutCompat llForm;
    public final TextInputLayout tilRemarks;
    public final TextView tvConfirmationMsg;
    public final AutoCompleteTextView tvDateOfLeaving;
    public final TextView tvTitle;

    public LeaveConfirmationBaseBinding(Object bindingComponent, View root,
                                        Button btnCancel, Button btnSubmit, TextInputEditText etRemarks,
                                        FrameLayout flDateOfLeaving, LinearLayout llDateOfLeaving, LinearLayoutCompat llForm,
                                        TextInputLayout tilRemarks,
                                        TextView tvConfirmationMsg, AutoCompleteTextView tvDateOfLeaving,
                                        TextView tvTitle) {
        // The constructor only stores views; any check on them is left to the subclass.
        super(bindingComponent, root, LOCAL_FIELD_COUNT);
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.etRemarks = etRemarks;
        this.flDateOfLeaving = flDateOfLeaving;
        this.llDateOfLeaving = llDateOfLeaving;
        this.llForm = llForm;
        // The assignment order differs from the parameter order, but each field still takes the
        // parameter with its own name.
        this.tvConfirmationMsg = tvConfirmationMsg;
        this.tilRemarks = tilRemarks;
        this.tvDateOfLeaving = tvDateOfLeaving;
        this.tvTitle = tvTitle;
    }
}
