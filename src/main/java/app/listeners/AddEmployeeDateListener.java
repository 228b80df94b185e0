/*
 * Date-picker callback for the add-employee screen. It writes the picked year, month and day into
 * the shared Calendar and formats the result as dd/MM/yyyy. The text is stored in the activity's
 * dateOfJoining field and shown in the date-of-joining input.
 */
package app.listeners;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.databinding.AddEmployeeBinding;
import app.util.DateUtils;

import com.velnetia.talbevan.view.addemployee.activity.AddEmployeeActivity;

import java.util.Calendar;

public final class AddEmployeeDateListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final AddEmployeeActivity activity;

    public AddEmployeeDateListener(Calendar calendar, AddEmployeeActivity addEmployeeActivity) {
        this.calendar = calendar;
        this.activity = addEmployeeActivity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        Calendar calendar = this.calendar;
        AddEmployeeActivity addEmployeeActivity = this.activity;
        AddEmployeeActivity.Launcher launcher = AddEmployeeActivity.Launcher;
        a6.e_2.B(addEmployeeActivity, "this$0");
        // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH; the picker's month is
        // zero-based, as Calendar expects, so it is stored without adjustment.
        calendar.set(1, i);
        calendar.set(2, i2);
        calendar.set(5, i3);
        DateUtils dateUtils = DateUtils.INSTANCE;
        String formatDate = DateUtils.formatDate("dd/MM/yyyy", calendar.getTime());
        addEmployeeActivity.dateOfJoining = formatDate;
        AddEmployeeBinding addEmployeeBinding = addEmployeeActivity.binding;
        // When the binding is not set, n0 is called with "mBinding" and then null is thrown, after
        // dateOfJoining has already been updated.
        if (addEmployeeBinding != null) {
            addEmployeeBinding.dateOfJoiningInput.setText(formatDate);
        } else {
            a6.e_2.n0("mBinding");
            throw null;
        }
    }
}
