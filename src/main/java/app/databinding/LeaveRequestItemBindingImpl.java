/*
 * Binds one leave-request card to an approver LeaveDetailViewModel and a click listener. Setters
 * and field callbacks record what changed as bits in dirtyFlags and ask for a rebind.
 * executeBindings later takes those bits, reads the approver's five ObservableField<String>
 * values, moves its listeners onto them and writes each string to a TextView. The bits are 0x1
 * durationText, 0x2 employeeId, 0x4 statusName, 0x8 employeeName, 0x10 leaveTypeName, 0x20
 * selection, 0x40 leaveRequest, 0x80 approver and 0x100 full refresh. Clicks on the card reach
 * onViewClick, which hands the current leaveRequest to the selection listener.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.leave.LeaveDetailViewModel;
import app.leave.ui.LeaveRequestClickListener;
import binding.TextBindingAdapter;
import com.velnetia.talbevan.BR;
import com.velnetia.talbevan.R;
import com.velnetia.talbevan.generated.callback.OnClickListener;
import com.velnetia.talbevan.model.leave.LeaveRequest;

public final class LeaveRequestItemBindingImpl extends LeaveRequestBinding implements OnClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the divider's view id to slot 6, so mapBindings stores that view at index 6 of the
     * array it returns.
     */
    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();
    static {
        VIEW_ID_MAP.put(R.id.devider, 6);
    }
    
    public final CardView cardView;
    public final TextView tvStatus;
    public final TextView tvDate;
    public final TextView tvReason;
    public final TextView tvLeaveType;
    public final OnClickListener iTemClickListener;

    /**
     * A value of -1 marks every bit dirty until the constructor's invalidateAll replaces it with
     * the single full-refresh bit 0x100.
     */
    public long dirtyFlags = -1L;

    public LeaveRequestItemBindingImpl(DataBindingComponent bindingComponent, View view) {
        // Seven slots: indices 0 to 5 are the card and its text views, and 6 is the divider found
        // through VIEW_ID_MAP.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, sIncludes, VIEW_ID_MAP));
    }

    // The views are mapped once and then handed to the real constructor.
    private LeaveRequestItemBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The TextView at index 4 is handed to the base constructor, and this class later writes
        // to it through statusText.
        super(bindingComponent, view, (TextView) bindings[4]);
        // The divider is kept only as a local, because no value is ever bound to it.
        final View devider = (View) bindings[6];
        this.cardView = (CardView) bindings[0];
        // Clearing each tag removes the marker that mapBindings used to locate the view.
        this.cardView.setTag(null);
        this.tvStatus = (TextView) bindings[1];
        this.tvStatus.setTag(null);
        this.tvDate = (TextView) bindings[2];
        this.tvDate.setTag(null);
        this.tvReason = (TextView) bindings[3];
        this.tvReason.setTag(null);
        this.tvLeaveType = (TextView) bindings[5];
        this.tvLeaveType.setTag(null);
        this.statusText.setTag(null);
        // Tagging the root with this binding lets the binding be found again from the view, for
        // example by DataBindingUtil.getBinding.
        view.setTag(R.id.dataBinding, this);
        // One listener instance is created here and attached to the card only on a full refresh
        // (0x100) in executeBindings; onViewClick does not look at the id 1.
        iTemClickListener = new OnClickListener(this, 1);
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
            // Assigns rather than ORs: 0x100 alone is enough because every mask in executeBindings
            // contains it, so all views are rewritten and the click listener is attached again.
            dirtyFlags = 256;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell that this layout does not declare that
        // variable.
        if (BR.leaveRequest == variableId) {
            setLeaveRequest((LeaveRequest) variable);
        } else if (BR.selection == variableId) {
            setSelection((LeaveRequestClickListener) variable);
        } else if (BR.approver == variableId) {
            setApprover((LeaveDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings passed to updateRegistration: 0 is
        // durationText, 1 employeeId, 2 statusName, 3 employeeName and 4 leaveTypeName.
        switch (localFieldId) {
        case 0: {
            return onChangeViewModelDurationText((ObservableField<String>) object, fieldId);
        }
        case 1: {
            return onChangeViewModelEmployeeId((ObservableField<String>) object, fieldId);
        }
        case 2: {
            return onChangeViewModelStatusName((ObservableField<String>) object, fieldId);
        }
        case 3: {
            return onChangeViewModelEmployeeName((ObservableField<String>) object, fieldId);
        }
        case 4: {
            return onChangeViewModelLeaveTypeName((ObservableField<String>) object, fieldId);
        }
        }
        return false;
    }
    private boolean onChangeViewModelDurationText(ObservableField<String> ViewModelDurationText, int fieldId) {
        // Only a whole-field change (BR._all) marks the field dirty; returning true lets the base
        // class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmployeeId(ObservableField<String> ViewModelEmployeeId, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelStatusName(ObservableField<String> ViewModelStatusName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEmployeeName(ObservableField<String> ViewModelEmployeeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeaveTypeName(ObservableField<String> ViewModelLeaveTypeName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                    this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLeaveRequest(LeaveRequest LeaveRequest) {
        // Only bit 0x40 is set, and no mask in executeBindings contains it, so a new request
        // changes no text and is read only when the card is clicked.
        this.leaveRequest = LeaveRequest;
        synchronized (this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(4);
        requestRebind();
    }
    @Override
    public final void setSelection(LeaveRequestClickListener Selection) {
        // Bit 0x20 is likewise in no mask; the listener is read at click time, so swapping it
        // needs no view update.
        this.selection = Selection;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        requestRebind();
    }
    @Override
    public final void setApprover(LeaveDetailViewModel Approver) {
        // Bit 0x80 is in every text mask, so replacing the approver rereads and rewrites all five
        // strings and moves the five listener registrations onto the new model's fields.
        this.approver = Approver;
        synchronized (this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void onViewClick(int i) {

        // item click
        final LeaveRequestClickListener requestClickListener = selection;
        // Locals capture the listener and the request together; a null listener makes the click do
        // nothing, while a null request is passed on as it is.
        final LeaveRequest leaveRequest = this.leaveRequest;

        final boolean booleanSelection = requestClickListener != null;
        if (booleanSelection) {
            requestClickListener.onRequestClick(leaveRequest);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and clearing the bits under the lock means a change that arrives during this
            // pass sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final String viewModelDurationText;
        final String viewModelEmployeeId;
        final String viewModelStatusName;
        final String viewModelEmployeeName;
        final String viewModelLeaveTypeName;
        final LeaveDetailViewModel approver = this.approver;
        // Example: only employeeName changed (0x8). 0x19f matches, but only the 0x188 block reads
        // a value, so the other strings stay null; below, only tvStatus is rewritten, since 0x8
        // falls in 0x188 and in none of the other masks.
        if ((dirtyFlags & 0x19fL) != 0) {
            if ((dirtyFlags & 0x181L) != 0) {
                // read viewModel.durationText
                final ObservableField<String> ViewModelDurationText = approver != null ? approver.durationText : null;
                // With a null approver, slot 0 is registered with null, which drops the listener
                // on the previous field, and the view receives null text.
                updateRegistration(0, ViewModelDurationText);
                // read viewModel.durationText.get()
                viewModelDurationText = ViewModelDurationText != null ? ViewModelDurationText.get() : null;
            }
            else {
                    viewModelDurationText = null;
            }
            if ((dirtyFlags & 0x182L) != 0) {
                // read viewModel.employeeId
                final ObservableField<String> ViewModelEmployeeId = approver != null ? approver.employeeId : null;
                updateRegistration(1, ViewModelEmployeeId);
                // read viewModel.employeeId.get()
                viewModelEmployeeId = ViewModelEmployeeId != null ? ViewModelEmployeeId.get() : null;
            }
            else {
                    viewModelEmployeeId = null;
            }
            if ((dirtyFlags & 0x184L) != 0) {
                // read viewModel.statusName
                final ObservableField<String> ViewModelStatusName = approver != null ? approver.statusName : null;
                updateRegistration(2, ViewModelStatusName);
                // read viewModel.statusName.get()
                viewModelStatusName = ViewModelStatusName != null ? ViewModelStatusName.get() : null;
            }
            else {
                    viewModelStatusName = null;
            }
            if ((dirtyFlags & 0x188L) != 0) {
                // read viewModel.employeeName
                final ObservableField<String> ViewModelEmployeeName = approver != null ? approver.employeeName : null;
                updateRegistration(3, ViewModelEmployeeName);
                // read viewModel.employeeName.get()
                viewModelEmployeeName = ViewModelEmployeeName != null ? ViewModelEmployeeName.get() : null;
            }
            else {
                    viewModelEmployeeName = null;
            }
            if ((dirtyFlags & 0x190L) != 0) {
                // read viewModel.leaveTypeName
                final ObservableField<String> ViewModelLeaveTypeName = approver != null ? approver.leaveTypeName : null;
                updateRegistration(4, ViewModelLeaveTypeName);
                // read viewModel.leaveTypeName.get()
                viewModelLeaveTypeName = ViewModelLeaveTypeName != null ? ViewModelLeaveTypeName.get() : null;
            }
            else {
                    viewModelLeaveTypeName = null;
            }
        }
        else {
                viewModelDurationText = null;
                viewModelEmployeeId = null;
                viewModelStatusName = null;
                viewModelEmployeeName = null;
                viewModelLeaveTypeName = null;
        }
        if ((dirtyFlags & 0x100) != 0) {
                this.cardView.setOnClickListener(this.iTemClickListener);
        }
        if ((dirtyFlags & 0x188) != 0) {
                // Sources per view: tvStatus takes employeeName, tvDate takes employeeId, tvReason
                // takes leaveTypeName, tvLeaveType takes durationText and statusText takes
                // statusName.
                TextBindingAdapter.setText(this.tvStatus, viewModelEmployeeName);
        }
        if ((dirtyFlags & 0x182) != 0) {
                TextBindingAdapter.setText(this.tvDate, viewModelEmployeeId);
        }
        if ((dirtyFlags & 0x190) != 0) {
                TextBindingAdapter.setText(this.tvReason, viewModelLeaveTypeName);
        }
        if ((dirtyFlags & 0x181) != 0) {
                TextBindingAdapter.setText(this.tvLeaveType, viewModelDurationText);
        }
        if ((dirtyFlags & 0x184) != 0) {
                TextBindingAdapter.setText(this.statusText, viewModelStatusName);
        }
    }
}
