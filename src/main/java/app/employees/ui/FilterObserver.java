/*
 * Reacts to observed values for two filter bottom sheets, with type choosing both the expected
 * fragment and the shape of the value. Type 0 reads the value as an Integer status of
 * EmployeeFilterFragment and either dismisses the sheet or refreshes all six of its filter
 * adapters. Type 1 replaces the designation adapter's items. Any other type hands a list to the
 * department adapter of FilterFragment.
 */
package app.employees.ui;

import androidx.lifecycle.Observer;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.velnetia.talbevan.view.dashboard.fragment.FilterFragment;
import com.velnetia.talbevan.view.employees.EmployeeFilterFragment;

import java.util.List;

import adapters.DesignationFilterAdapter;
import logging.LogFileUtils;

public final class FilterObserver implements Observer {
    public final BottomSheetDialogFragment fragment;
    /**
     * Types 0 and 1 require fragment to be an EmployeeFilterFragment and every other value a
     * FilterFragment; otherwise the cast in onChanged throws ClassCastException.
     */
    public final int type;

    public FilterObserver(BottomSheetDialogFragment bottomSheetDialogFragment, int i) {
        this.type = i;
        this.fragment = bottomSheetDialogFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        List list;
        switch (this.type) {
            case 0:
                EmployeeFilterFragment this$0 = (EmployeeFilterFragment) this.fragment;
                Integer it = (Integer) obj;
                EmployeeFilterFragment.Companion companion = EmployeeFilterFragment.Companion;
                a6.e_2.B(this$0, "this$0");
                // Statuses 0 and 2 both dismiss the filter, 1 refreshes every adapter, and null or
                // any other number does nothing.
                if (it != null && it.intValue() == 0) {
                    LogFileUtils logFileUtils = LogFileUtils.INSTANCE;
                    this$0.dismissFilter();
                    return;
                } else if (it != null && it.intValue() == 1) {
                    LogFileUtils logFileUtils2 = LogFileUtils.INSTANCE;
                    this$0.getImageAvailabilityFilterAdapter().refresh();
                    this$0.getCompanyFilterAdapter().refresh();
                    this$0.getDepartmentFilterAdapter().refresh();
                    this$0.getDesignationFilterAdapter().refresh();
                    this$0.getDeviceFilterAdapter().refresh();
                    this$0.getEmpStatusFilterAdapter().refresh();
                    return;
                } else if (it != null && it.intValue() == 2) {
                    LogFileUtils logFileUtils3 = LogFileUtils.INSTANCE;
                    this$0.dismissFilter();
                    return;
                } else {
                    return;
                }
            case 1:
                EmployeeFilterFragment this$02 = (EmployeeFilterFragment) this.fragment;
                list = (List) obj;
                EmployeeFilterFragment.Companion companion2 = EmployeeFilterFragment.Companion;
                a6.e_2.B(this$02, "this$0");
                DesignationFilterAdapter designationFilterAdapter = this$02.getDesignationFilterAdapter();
                // A null list keeps the previous designation items. Otherwise the old items are
                // cleared before the new ones are added, so the list is replaced, not appended to.
                if (list != null) {
                    designationFilterAdapter.items.clear();
                    designationFilterAdapter.items.addAll(list);
                    designationFilterAdapter.refresh();
                    return;
                }
                return;
            default:
                FilterFragment this$03 = (FilterFragment) this.fragment;
                list = (List) obj;
                FilterFragment.Companion companion3 = FilterFragment.Companion;
                a6.e_2.B(this$03, "this$0");
                adapter.DepartmentFilterAdapter departmentFilterAdapter = this$03.getDepartmentFilterAdapter();
                // This department adapter takes the whole list through setList and comes from the
                // adapter package, not adapters; a null list is ignored.
                if (list != null) {
                    departmentFilterAdapter.setList(list);
                    return;
                }
                return;
        }
    }
}
