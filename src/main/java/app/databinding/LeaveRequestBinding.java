/*
 * Holds a leave request's status text and three binding variables: the request itself, a click
 * listener and a detail view model. Each is set through its abstract setter, which a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.velnetia.talbevan.model.leave.LeaveRequest;
import app.leave.LeaveDetailViewModel;
import app.leave.ui.LeaveRequestClickListener;

public abstract class LeaveRequestBinding extends ViewDataBinding {
    public final TextView statusText;
    public LeaveRequest leaveRequest;
    public LeaveRequestClickListener selection;
    public LeaveDetailViewModel approver;

    public LeaveRequestBinding(Object bindingComponent, View root, TextView statusText) {
        // Five observable-field slots are reserved for the subclass's registrations.
        super(bindingComponent, root, 5);
        this.statusText = statusText;
    }

    public abstract void setLeaveRequest(LeaveRequest leaveRequest);

    public abstract void setSelection(LeaveRequestClickListener selection);

    public abstract void setApprover(LeaveDetailViewModel approver);

}
