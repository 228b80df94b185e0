package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.velnetia.talbevan.model.designation.Designation;
import com.velnetia.talbevan.model.leave.LeaveBalance;
import com.velnetia.talbevan.model.leave.LeaveType;
import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity;
import com.velnetia.talbevan.view.leave.ApplyLeaveActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * One click handler shared by two dropdowns, chosen by kind. For kind 0 it stores the clicked
 * designation's id on an AddEmployeeActivity. For any other kind it applies the clicked
 * LeaveBalance to an ApplyLeaveActivity. The roles of first and second swap between the cases:
 * activity then list for kind 0, list then activity otherwise.
 */
public final class DesignationLeaveItemListener implements AdapterView.OnItemClickListener {
    // 0 selects a designation, any other value a leave balance
    public final int kind;
    /**
     * An AddEmployeeActivity when kind is 0, otherwise the List of LeaveBalance.
     */
    public final Object first;
    /**
     * An ArrayList of Designation when kind is 0, otherwise the ApplyLeaveActivity; a mismatch
     * fails with ClassCastException at the casts in onItemClick.
     */
    public final Object second;

    public DesignationLeaveItemListener(Object obj, Object obj2, int kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                AddEmployeeActivity addEmployeeActivity = (AddEmployeeActivity) this.first;
                ArrayList arrayList = (ArrayList) this.second;
                AddEmployeeActivity.Launcher launcher = AddEmployeeActivity.Launcher;
                a6.e_2.B(addEmployeeActivity, "this$0");
                a6.e_2.B(arrayList, "$designations");
                // The id is kept as a string through String.valueOf, as the other add-employee ids
                // are.
                addEmployeeActivity.designationId = String.valueOf(((Designation) arrayList.get(i)).getDesignationId());
                return;
            default:
                List list = (List) this.first;
                ApplyLeaveActivity applyLeaveActivity = (ApplyLeaveActivity) this.second;
                ApplyLeaveActivity.Companion companion = ApplyLeaveActivity.Companion;
                a6.e_2.B(list, "$_leaveBalance");
                a6.e_2.B(applyLeaveActivity, "this$0");
                LeaveBalance leaveBalance = (LeaveBalance) list.get(i);
                LeaveType leaveType = leaveBalance.getLeaveType();
                // When the balance has no leave type, leaveTypeId falls back to -1.
                applyLeaveActivity.leaveTypeId = leaveType != null ? leaveType.getId() : -1;
                LeaveType leaveType2 = leaveBalance.getLeaveType();
                // String.valueOf on a null object gives the text "null", so leaveUnit is never
                // null; it reads "null" when the leave type or its unit is missing.
                applyLeaveActivity.leaveUnit = String.valueOf(leaveType2 != null ? leaveType2.getUnit() : null);
                // The whole balance object is kept on the view model, and resetDayTypes is called
                // afterwards.
                applyLeaveActivity.getViewModel().balance = leaveBalance;
                applyLeaveActivity.resetDayTypes();
                return;
        }
    }
}
