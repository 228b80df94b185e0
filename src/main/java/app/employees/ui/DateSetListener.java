/*
 * Receives the date chosen in a date picker, writes it into a shared Calendar and passes it to one
 * of two screens, chosen by type. With type 0 the date appears as dd/MM/yyyy in the status dialog
 * of ViewEmployeeActivity, but only while that dialog is showing. Any other type resets the leave
 * form of ApplyLeaveActivity to a single day. Start and end both take the new date, both day-type
 * dropdowns go back to their first option, and which controls stay editable depends on the leave
 * unit.
 */
package app.employees.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.view.employees.ViewEmployeeActivity;
import com.velnetia.talbevan.view.leave.ApplyLeaveActivity;

import app.databinding.ApplyLeaveBindingBase;
import app.databinding.LeaveConfirmationBaseBinding;
import app.leave.ui.LeaveTypeClickListener;
import app.photo.PhotoActivity;
import app.util.DateUtils;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PhotoActivity activity;
    public final Calendar calendar;
    /**
     * Selects the branch in onDateSet: 0 expects activity to be a ViewEmployeeActivity and any
     * other value an ApplyLeaveActivity; a mismatch makes the cast throw ClassCastException.
     */
    public final int type;

    public DateSetListener(Calendar calendar, PhotoActivity photoActivity, int i) {
        this.type = i;
        this.calendar = calendar;
        this.activity = photoActivity;
    }

    /**
     * The three ints are the year, the zero-based month and the day of month as the picker reports
     * them. They are copied into calendar unchanged because Calendar also counts months from 0, so
     * month 2 is the third month in both.
     */
    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        LeaveConfirmationBaseBinding leaveConfirmationBaseBinding;
        TextView textView;
        switch (this.type) {
            case 0:
                Calendar calendar = this.calendar;
                ViewEmployeeActivity this$0 = (ViewEmployeeActivity) this.activity;
                ViewEmployeeActivity.Companion companion = ViewEmployeeActivity.Companion;
                a6.e_2.B(this$0, "this$0");
                // Fields 1, 2 and 5 are Calendar.YEAR, MONTH and DAY_OF_MONTH. The calendar is
                // updated even when the dialog below is closed, so the picked date stays in the
                // shared instance.
                calendar.set(1, i);
                calendar.set(2, i2);
                calendar.set(5, i3);
                DateUtils dateUtils = DateUtils.INSTANCE;
                String formattedDate = DateUtils.formatDate("dd/MM/yyyy", calendar.getTime());
                Dialog dialog = this$0.alertDialog;
                // The text is written only when the alert dialog exists and is showing and its
                // binding and date field are present; otherwise the formatted string is dropped.
                if ((dialog != null && dialog.isShowing()) && (leaveConfirmationBaseBinding = this$0.statusDialogBinding) != null && (textView = leaveConfirmationBaseBinding.dateOfLeavingInput) != null) {
                    textView.setText(formattedDate);
                    return;
                }
                return;
            default:
                Calendar calendar2 = this.calendar;
                ApplyLeaveActivity this$02 = (ApplyLeaveActivity) this.activity;
                ApplyLeaveActivity.Companion companion2 = ApplyLeaveActivity.Companion;
                a6.e_2.B(this$02, "this$0");
                calendar2.set(1, i);
                calendar2.set(2, i2);
                calendar2.set(5, i3);
                // Both fields now refer to the same Calendar instance, so a change made later
                // through either one is also seen through the other.
                this$02.startDate = calendar2;
                this$02.endDate = calendar2;
                ObservableField<String> observableField = this$02.getViewModel().fromDate;
                DateUtils dateUtils2 = DateUtils.INSTANCE;
                // The from and to dates get the same formatted text, which makes the request a
                // one-day range.
                observableField.set(DateUtils.dateFormatDmy.format(calendar2.getTime()));
                this$02.getViewModel().toDate.set(DateUtils.dateFormatDmy.format(calendar2.getTime()));
                // A new adapter over halfDayOptions and a new LeaveTypeClickListener are attached
                // to the start dropdown on every pick.
                ArrayAdapter arrayAdapter = new ArrayAdapter(this$02, R.layout.autocomplete_item, this$02.halfDayOptions);
                ApplyLeaveBindingBase applyLeaveBindingBase = this$02.mBinding;
                // Every mBinding check in this branch ends in throw null, so the activity's
                // binding must be set before a date can be applied.
                if (applyLeaveBindingBase == null) {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
                applyLeaveBindingBase.tvStartDateLeaveType.setAdapter(arrayAdapter);
                ApplyLeaveBindingBase applyLeaveBindingBase2 = this$02.mBinding;
                if (applyLeaveBindingBase2 == null) {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
                applyLeaveBindingBase2.tvStartDateLeaveType.setOnItemClickListener(new LeaveTypeClickListener(this$02));
                this$02.setupEmployeeDropdown();
                ApplyLeaveBindingBase applyLeaveBindingBase3 = this$02.mBinding;
                if (applyLeaveBindingBase3 == null) {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
                AutoCompleteTextView autoCompleteTextView = applyLeaveBindingBase3.tvStartDateLeaveType;
                a6.e_2.A(autoCompleteTextView, "mBinding.tvStartDateLeaveType");
                // Resets both the start and the end day-type dropdowns to their entry at index 0,
                // so an earlier choice is not kept for the new date.
                this$02.selectDropdownItem(autoCompleteTextView, 0);
                ApplyLeaveBindingBase applyLeaveBindingBase4 = this$02.mBinding;
                if (applyLeaveBindingBase4 == null) {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
                AutoCompleteTextView autoCompleteTextView2 = applyLeaveBindingBase4.tvEndDateLeaveType;
                a6.e_2.A(autoCompleteTextView2, "mBinding.tvEndDateLeaveType");
                this$02.selectDropdownItem(autoCompleteTextView2, 0);
                // After every pick the start day-type code is 3 and the end code is 0, matching
                // the dropdown reset above.
                this$02.startDayType = 3;
                this$02.endDayType = 0;
                ApplyLeaveBindingBase applyLeaveBindingBase5 = this$02.mBinding;
                if (applyLeaveBindingBase5 == null) {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
                // The end day-type dropdown and the from-date layout are disabled whatever the
                // leave unit is.
                applyLeaveBindingBase5.tvEndDateLeaveType.setEnabled(false);
                ApplyLeaveBindingBase applyLeaveBindingBase6 = this$02.mBinding;
                if (applyLeaveBindingBase6 == null) {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
                applyLeaveBindingBase6.mLayoutFrom.setEnabled(false);
                // For leave unit "FULLDAY" the to-date layout and the start day-type dropdown are
                // also disabled; for any other unit the path below enables both.
                if (a6.e_2.n(this$02.leaveUnit, "FULLDAY")) {
                    ApplyLeaveBindingBase applyLeaveBindingBase7 = this$02.mBinding;
                    if (applyLeaveBindingBase7 == null) {
                        a6.e_2.n0("mBinding");
                        throw null;
                    }
                    applyLeaveBindingBase7.mLayoutTo.setEnabled(false);
                    ApplyLeaveBindingBase applyLeaveBindingBase8 = this$02.mBinding;
                    if (applyLeaveBindingBase8 == null) {
                        a6.e_2.n0("mBinding");
                        throw null;
                    }
                    applyLeaveBindingBase8.tvStartDateLeaveType.setEnabled(false);
                    return;
                }
                ApplyLeaveBindingBase applyLeaveBindingBase9 = this$02.mBinding;
                if (applyLeaveBindingBase9 == null) {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
                applyLeaveBindingBase9.mLayoutTo.setEnabled(true);
                ApplyLeaveBindingBase applyLeaveBindingBase10 = this$02.mBinding;
                if (applyLeaveBindingBase10 == null) {
                    a6.e_2.n0("mBinding");
                    throw null;
                }
                applyLeaveBindingBase10.tvStartDateLeaveType.setEnabled(true);
                return;
        }
    }
}
