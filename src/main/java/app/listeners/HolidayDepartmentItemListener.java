/*
 * Click handler for two add-employee dropdowns, chosen by kind. Kind 0 stores the clicked
 * HolidayCalendar's id as holidayCalendarId. Any other kind stores the clicked Department's id as
 * departmentId. Both branches read items at the click position, so items must match the adapter's
 * order, and both keep the id as a string through String.valueOf.
 */
package app.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.velnetia.talbevan.model.department.Department;
import com.velnetia.talbevan.model.holiday.HolidayCalendar;
import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity;

import java.util.ArrayList;

public final class HolidayDepartmentItemListener implements AdapterView.OnItemClickListener {
    // 0 selects a holiday calendar, any other value a department
    public final int kind;
    public final AddEmployeeActivity activity;
    /**
     * An ArrayList of HolidayCalendar for kind 0 and of Department otherwise; because the list is
     * raw, a wrong element type only fails at the cast inside onItemClick.
     */
    public final ArrayList items;

    public HolidayDepartmentItemListener(AddEmployeeActivity addEmployeeActivity, ArrayList arrayList, int kind) {
        this.kind = kind;
        this.activity = addEmployeeActivity;
        this.items = arrayList;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (this.kind) {
            case 0:
                AddEmployeeActivity addEmployeeActivity = this.activity;
                ArrayList arrayList = this.items;
                AddEmployeeActivity.Launcher launcher = AddEmployeeActivity.Launcher;
                a6.e_2.B(addEmployeeActivity, "this$0");
                a6.e_2.B(arrayList, "$holidayCalendars");
                addEmployeeActivity.holidayCalendarId = String.valueOf(((HolidayCalendar) arrayList.get(i)).getId());
                return;
            default:
                AddEmployeeActivity addEmployeeActivity2 = this.activity;
                ArrayList arrayList2 = this.items;
                AddEmployeeActivity.Launcher launcher2 = AddEmployeeActivity.Launcher;
                a6.e_2.B(addEmployeeActivity2, "this$0");
                a6.e_2.B(arrayList2, "$departments");
                // Choosing a department changes only departmentId; the designation id and inputs
                // are left as they are.
                addEmployeeActivity2.departmentId = String.valueOf(((Department) arrayList2.get(i)).getDepartmentId());
                return;
        }
    }
}
