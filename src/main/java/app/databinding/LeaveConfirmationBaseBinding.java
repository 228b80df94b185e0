/*
 * Abstract binding for the leave confirmation dialog: a title, a message, a date-of-leaving field
 * with its layouts, a remarks field, and cancel and submit buttons. It declares no variable and no
 * setter, so a subclass only maps views, and the constructor stores each passed view in a matching
 * final field.
 */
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

public abstract class LeaveConfirmationBaseBinding extends ViewDataBinding {
    /**
     * Passed to the superclass as the observable slot count, so no slots are reserved for this
     * layout.
     */
    public static final int LOCAL_FIELD_COUNT = 0;
    // views
    public final Button cancelButton;
    public final Button submitButton;
    public final TextInputEditText remarksInput;
    public final FrameLayout dateOfLeavingLayout;
    public final LinearLayout llDateOfLeaving;
    public final LinearLayoutCompat formLayout;
    public final TextInputLayout remarksLayout;
    public final TextView confirmationMessage;
    public final AutoCompleteTextView dateOfLeavingInput;
    public final TextView titleText;

    /**
     * confirmationMessage and titleText are both TextView parameters matched only by position, so
     * swapping them at a call site compiles but puts each text in the wrong view.
     */
    public LeaveConfirmationBaseBinding(Object bindingComponent, View root,
                                        Button cancelButton, Button submitButton, TextInputEditText remarksInput,
                                        FrameLayout dateOfLeavingLayout, LinearLayout llDateOfLeaving, LinearLayoutCompat formLayout,
                                        TextInputLayout remarksLayout,
                                        TextView confirmationMessage, AutoCompleteTextView dateOfLeavingInput,
                                        TextView titleText) {
        super(bindingComponent, root, LOCAL_FIELD_COUNT);
        this.cancelButton = cancelButton;
        this.submitButton = submitButton;
        this.remarksInput = remarksInput;
        this.dateOfLeavingLayout = dateOfLeavingLayout;
        this.llDateOfLeaving = llDateOfLeaving;
        this.formLayout = formLayout;
        this.confirmationMessage = confirmationMessage;
        this.remarksLayout = remarksLayout;
        this.dateOfLeavingInput = dateOfLeavingInput;
        this.titleText = titleText;
    }
}
