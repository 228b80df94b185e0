/*
 * Item-click handler for the company dropdown on the add-employee screen. It takes the company id
 * from filteredCompanies at the clicked position. It then clears the department and designation
 * ids and their inputs and rebuilds both autocompletes, so they reflect the new company.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import app.databinding.AddEmployeeBinding;

import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity;

public final class CompanyItemListener implements AdapterView.OnItemClickListener {
    public final AddEmployeeActivity activity;

    public CompanyItemListener(AddEmployeeActivity addEmployeeActivity) {
        this.activity = addEmployeeActivity;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        AddEmployeeActivity addEmployeeActivity = this.activity;
        AddEmployeeActivity.Launcher launcher = AddEmployeeActivity.Launcher;
        a6.e_2.B(addEmployeeActivity, "this$0");
        // Position i indexes filteredCompanies, so the dropdown's adapter must show that same list
        // in the same order; otherwise the wrong id is taken or an IndexOutOfBoundsException is
        // thrown.
        addEmployeeActivity.companyId = addEmployeeActivity.filteredCompanies.get(i).getCompanyId();
        // Resetting to empty strings keeps a department or designation picked under the previous
        // company from staying selected.
        addEmployeeActivity.departmentId = "";
        addEmployeeActivity.designationId = "";
        AddEmployeeBinding addEmployeeBinding = addEmployeeActivity.binding;
        if (addEmployeeBinding != null) {
            addEmployeeBinding.departmentInput.setText("");
            AddEmployeeBinding addEmployeeBinding2 = addEmployeeActivity.binding;
            if (addEmployeeBinding2 != null) {
                addEmployeeBinding2.designationInput.setText("");
                // The autocompletes are rebuilt only after both ids and inputs are cleared, so
                // they start from an empty selection.
                addEmployeeActivity.setupDepartmentAutocomplete();
                addEmployeeActivity.setupDesignationAutocomplete();
                return;
            }
            // The binding is checked again before each use; if it is missing, n0 gets "mBinding"
            // and null is thrown, with companyId and the ids already changed.
            a6.e_2.n0("mBinding");
            throw null;
        }
        a6.e_2.n0("mBinding");
        throw null;
    }
}
