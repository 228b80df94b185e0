/*
 * Handles the end-date pick on the apply-leave screen. It writes the chosen date into the shared
 * Calendar, stores it as the activity's end date, formats it into the view model's toDate and
 * refreshes the employee dropdown. It then sets the end-day type controls. When the from and to
 * texts match, the end dropdown is locked and mirrors the start type. Otherwise it resets to the
 * first item and is enabled only when leaveUnit isn't FULLDAY.
 */
package app.leave.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.velnetia.talbevan.view.leave.ApplyLeaveActivity;

import java.util.Calendar;
import java.util.Objects;

import app.databinding.ApplyLeaveBindingBase;
import app.util.DateUtils;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final Calendar calendar;
    public final ApplyLeaveActivity activity;

    public DatePickerListener(Calendar calendar, ApplyLeaveActivity activity) {
        this.calendar = calendar;
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker reports monthOfYear zero-based, the same as Calendar.MONTH, so no adjustment
        // is needed.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, monthOfYear);
        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
        // The activity receives this same Calendar reference, so later writes through calendar
        // also change endDate.
        activity.endDate = calendar;
        activity.getViewModel().toDate.set(DateUtils.dateFormatDmy.format(calendar.getTime()));
        activity.setupEmployeeDropdown();

        ApplyLeaveBindingBase binding = activity.mBinding;
        // The dates are compared as formatted text, so two picks count as the same day when their
        // dateFormatDmy strings are equal.
        if (Objects.equals(activity.getViewModel().fromDate.get(), activity.getViewModel().toDate.get())) {
            binding.tvEndDateLeaveType.setEnabled(false);
            binding.mLayoutFrom.setEnabled(false);
            // 0 marks the same-day case. EndDateTypeClickListener doesn't overwrite endDayType
            // while the dates match.
            activity.endDayType = 0;
            // 开始日类型为 3 时结束日选第一项，否则与开始日一致
            int endSelection = 0;
            if (activity.startDayType != 3) {
                endSelection = activity.startDayType;
            }
            activity.selectDropdownItem(binding.tvEndDateLeaveType, endSelection);
        } else {
            if (Objects.equals(activity.leaveUnit, "FULLDAY")) {
                binding.tvEndDateLeaveType.setEnabled(false);
                binding.mLayoutFrom.setEnabled(false);
            } else {
                binding.tvEndDateLeaveType.setEnabled(true);
                binding.mLayoutFrom.setEnabled(true);
            }
            // 3 is the type the click listeners assign for item 0, so this stays consistent with
            // selecting item 0 below.
            activity.endDayType = 3;
            activity.selectDropdownItem(binding.tvEndDateLeaveType, 0);
        }
    }
}
