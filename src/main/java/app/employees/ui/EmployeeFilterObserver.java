/*
 * Feeds lists from an observed source into one of two filter adapters of EmployeeFilterFragment,
 * chosen by type: 0 fills the company adapter and any other value the employee-status adapter.
 * Each update replaces the adapter's items and then refreshes it.
 */
package app.employees.ui;

import androidx.lifecycle.Observer;

import com.velnetia.talbevan.view.employees.EmployeeFilterFragment;

import java.util.List;

import adapters.CompanyFilterAdapter;
import adapters.EmpStatusFilterAdapter;

public final class EmployeeFilterObserver implements Observer {
    public final EmployeeFilterFragment fragment;
    public final int type;

    public EmployeeFilterObserver(EmployeeFilterFragment employeeFilterFragment, int i) {
        this.type = i;
        this.fragment = employeeFilterFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list;
        switch (this.type) {
            case 0:
                EmployeeFilterFragment this$0 = this.fragment;
                list = (List) obj;
                EmployeeFilterFragment.Companion companion = EmployeeFilterFragment.Companion;
                a6.e_2.B(this$0, "this$0");
                CompanyFilterAdapter companyFilterAdapter = this$0.getCompanyFilterAdapter();
                // A null list leaves the company items and the display unchanged.
                if (list != null) {
                    companyFilterAdapter.items.clear();
                    companyFilterAdapter.items.addAll(list);
                    companyFilterAdapter.refresh();
                    return;
                }
                return;
            default:
                EmployeeFilterFragment this$02 = this.fragment;
                list = (List) obj;
                EmployeeFilterFragment.Companion companion2 = EmployeeFilterFragment.Companion;
                a6.e_2.B(this$02, "this$0");
                EmpStatusFilterAdapter empStatusFilterAdapter = this$02.getEmpStatusFilterAdapter();
                // Unlike the company branch, this one clears the items before the null check, so a
                // null list empties the status filter and the refresh still runs.
                empStatusFilterAdapter.items.clear();
                if (list != null) {
                    empStatusFilterAdapter.items.addAll(list);
                }
                empStatusFilterAdapter.refresh();
                return;
        }
    }
}
