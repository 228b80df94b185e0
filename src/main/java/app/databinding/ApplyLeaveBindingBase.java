/*
 * Abstract base for the leave-application binding. It holds every view the layout exposes: date
 * fields, reason field, day-type radio buttons, a list, the header include and five dropdowns. A
 * subclass supplies setVm and the rebind logic. The constructor only stores references and sets
 * the field-observer count; it never touches the VM.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.velnetia.talbevan.viewmodel.leave.ApplyLeaveVM;

public abstract class ApplyLeaveBindingBase extends ViewDataBinding {
    /**
     * Left unset here; it is only assigned through a subclass's setVm.
     */
    public ApplyLeaveVM mVm;
    /**
     * mDropdown1 through mDropdown5 are assigned in parameter order: the first, second, third and
     * fourth dropdown parameters, then the last parameter, which comes after the radio group.
     */
    public final AutoCompleteTextView mDropdown1;
    public final AutoCompleteTextView mDropdown2;
    public final AutoCompleteTextView mDropdown3;
    public final AutoCompleteTextView mDropdown4;
    public final AutoCompleteTextView mDropdown5;
    // The employee search, start-day-type and end-day-type dropdowns under their view names.
    public final AutoCompleteTextView tvEmployeeId;
    /**
     * This is the same view object as tvEmployeeId and mDropdown2, so anything done through one
     * name acts on the others.
     */
    public final AutoCompleteTextView autoCompleteSearch;
    public final AutoCompleteTextView tvStartDateLeaveType;
    public final AutoCompleteTextView tvEndDateLeaveType;
    public final TextInputEditText mEditFrom;
    public final TextInputEditText mEditReason;
    public final TextInputEditText mEditTo;
    public final ImageView mIcon;
    public final LayoutHeaderBinding layoutCommonHeader;
    public final TextInputLayout mLayoutFrom;
    public final TextInputLayout mLayoutTo;
    public final RadioButton mRadioFirst;
    public final RadioGroup mRadioGroup;
    public final RadioButton mRadioSecond;
    public final RecyclerView mRecyclerView;

    /**
     * A subclass must store the VM and schedule a rebind.
     */
    public abstract void setVm(ApplyLeaveVM applyLeaveVM);

    public ApplyLeaveBindingBase(Object bindingComponent, View view, ImageView imageView,
                                 LayoutHeaderBinding layoutHeaderBinding,
                                 TextInputEditText textInputEditText,
                                 TextInputEditText textInputEditText2,
                                 TextInputEditText textInputEditText3,
                                 RadioButton radioButton, RadioButton radioButton2,
                                 RecyclerView recyclerView,
                                 TextInputLayout textInputLayout,
                                 TextInputLayout textInputLayout2,
                                 AutoCompleteTextView autoCompleteTextView,
                                 AutoCompleteTextView autoCompleteTextView2,
                                 AutoCompleteTextView autoCompleteTextView3,
                                 AutoCompleteTextView autoCompleteTextView4,
                                 RadioGroup radioGroup,
                                 AutoCompleteTextView autoCompleteTextView5) {
        // Reserves 8 local observer slots that a subclass can register observable fields into.
        super(bindingComponent, view, 8);
        // The constructor parameters do not follow field order. The image comes first, the header
        // include second, and the radio group sits between the fourth and fifth dropdowns.
        this.mIcon = imageView;
        this.layoutCommonHeader = layoutHeaderBinding;
        this.mEditFrom = textInputEditText;
        this.mEditTo = textInputEditText2;
        this.mEditReason = textInputEditText3;
        this.mRadioFirst = radioButton;
        this.mRadioSecond = radioButton2;
        this.mRecyclerView = recyclerView;
        this.mLayoutFrom = textInputLayout;
        this.mLayoutTo = textInputLayout2;
        this.mDropdown1 = autoCompleteTextView;
        this.mDropdown2 = autoCompleteTextView2;
        this.mDropdown3 = autoCompleteTextView3;
        this.mDropdown4 = autoCompleteTextView4;
        this.mRadioGroup = radioGroup;
        this.mDropdown5 = autoCompleteTextView5;
        // These four assignments alias views that were already stored above: slot two is shared by
        // three names, slot five by the start-day field and slot three by the end-day field.
        this.tvEmployeeId = autoCompleteTextView2;
        this.autoCompleteSearch = autoCompleteTextView2;
        this.tvStartDateLeaveType = autoCompleteTextView5;
        this.tvEndDateLeaveType = autoCompleteTextView3;
    }
}
