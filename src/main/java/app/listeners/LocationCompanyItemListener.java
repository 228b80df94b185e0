/*
 * Click handler shared by the add-employee location dropdown (kind 0) and the apply-leave company
 * dropdown (any other kind). In both cases a choice higher in the chain resets everything that
 * depends on it. A new location clears the company, department and designation and rebuilds the
 * company autocomplete. A new company clears the chosen employee, the employee query and the
 * second dropdown's adapter, then clears the form.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.AddEmployeeBinding;
import app.databinding.ApplyLeaveBindingBase;
import app.photo.PhotoActivity;

import com.velnetia.talbevan.model.company.Company;
import com.velnetia.talbevan.model.location.Location;
import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity;
import com.velnetia.talbevan.view.leave.ApplyLeaveActivity;

import java.util.ArrayList;
import java.util.List;

public final class LocationCompanyItemListener implements AdapterView.OnItemClickListener {
    // 0 selects a location, any other value a company
    public final int kind;
    /**
     * An AddEmployeeActivity for kind 0, otherwise an ApplyLeaveActivity; the cast in onItemClick
     * throws ClassCastException if kind and activity do not match.
     */
    public final PhotoActivity activity;
    /**
     * An ArrayList of Location for kind 0, otherwise a List of Company, indexed by the clicked
     * position.
     */
    public final Object items;

    public LocationCompanyItemListener(PhotoActivity photoActivity, Object obj, int kind) {
        this.kind = kind;
        this.activity = photoActivity;
        this.items = obj;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                AddEmployeeActivity addEmployeeActivity = (AddEmployeeActivity) this.activity;
                ArrayList arrayList = (ArrayList) this.items;
                AddEmployeeActivity.Launcher launcher = AddEmployeeActivity.Launcher;
                a6.e_2.B(addEmployeeActivity, "this$0");
                a6.e_2.B(arrayList, "$locations");
                addEmployeeActivity.locationId = ((Location) arrayList.get(i)).getLocationId();
                // companyId is an int reset to 0, while department and designation ids are reset
                // to empty strings; the three inputs are cleared to match.
                addEmployeeActivity.companyId = 0;
                addEmployeeActivity.departmentId = "";
                addEmployeeActivity.designationId = "";
                // Each use re-reads and checks the binding; if it is missing, n0 gets "mBinding"
                // and null is thrown, and the ids reset above stay changed.
                AddEmployeeBinding addEmployeeBinding = addEmployeeActivity.binding;
                if (addEmployeeBinding == null) {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
                addEmployeeBinding.companyInput.setText("");
                AddEmployeeBinding addEmployeeBinding2 = addEmployeeActivity.binding;
                if (addEmployeeBinding2 == null) {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
                addEmployeeBinding2.departmentInput.setText("");
                AddEmployeeBinding addEmployeeBinding3 = addEmployeeActivity.binding;
                if (addEmployeeBinding3 != null) {
                    addEmployeeBinding3.designationInput.setText("");
                    // Only the company autocomplete is rebuilt here; the department and
                    // designation autocompletes are rebuilt when CompanyItemListener handles a
                    // company pick.
                    addEmployeeActivity.setupCompanyAutocomplete();
                    return;
                } else {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
            default:
                ApplyLeaveActivity applyLeaveActivity = (ApplyLeaveActivity) this.activity;
                List list = (List) this.items;
                ApplyLeaveActivity.Companion companion = ApplyLeaveActivity.Companion;
                a6.e_2.B(applyLeaveActivity, "this$0");
                a6.e_2.B(list, "$_companyList");
                applyLeaveActivity.getViewModel().companyId = ((Company) list.get(i)).getCompanyId();
                // The employee id goes back to -1 and the query to empty, so no employee from the
                // previous company stays selected.
                applyLeaveActivity.employeeId = -1;
                applyLeaveActivity.getViewModel().employeeQuery.set("");
                ApplyLeaveBindingBase applyLeaveBindingBase = applyLeaveActivity.binding;
                if (applyLeaveBindingBase != null) {
                    // Removing the adapter empties the employee dropdown before clearForm runs.
                    applyLeaveBindingBase.mDropdown2.setAdapter(null);
                    applyLeaveActivity.clearForm();
                    return;
                } else {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
        }
    }
}
