/*
 * Opens the end-date picker for the leave form. It checks the view model's fromDate and hides the
 * keyboard. It then seeds a new Calendar from the activity's startDate and lets the view model
 * apply its date limits. Finally it pins the minimum to the start date.
 */
package com.google.android.material.search;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.velnetia.talbevan.R;
import com.velnetia.talbevan.view.leave.ApplyLeaveActivity;

import java.util.Calendar;

import app.leave.ui.DatePickerListener;

/**
 * The app's click lambda for the apply-leave end date (kind 5): once a start date is chosen it
 * opens a date picker from the start date on, within the leave type's limits, whose pick goes to
 * DatePickerListener.
 */
public final class a_2 implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public a_2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        ApplyLeaveActivity activity = (ApplyLeaveActivity) target;
        // The end date needs a start date first, or only a toast is shown.
        if (TextUtils.isEmpty(activity.getViewModel().fromDate.get())) {
            String message = activity.getString(R.string.please_select_start_date);
            // An empty string resource would show nothing, so the toast is skipped.
            if (message.length() != 0) {
                Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
            }
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With no focused view, a new, unattached View supplies the window token.
        imm.hideSoftInputFromWindow((activity.getCurrentFocus() != null ? activity.getCurrentFocus() : new View(activity)).getWindowToken(), 0);
        Calendar calendar = Calendar.getInstance();
        // The listener gets this new Calendar, not activity.startDate itself.
        calendar.setTime(activity.startDate.getTime());
        // The picker opens on the start date. Calendar.MONTH is zero-based, as DatePickerDialog
        // expects, so a start of 10 March passes month 2 and day 10.
        DatePickerDialog datePickerDialog = new DatePickerDialog(activity, R.style.MaterialCalendarTheme,
                new DatePickerListener(calendar, activity), calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The limits are applied first. setMinDate then replaces any minimum they set, so a start
        // of 10 March disables every earlier day.
        activity.getViewModel().setDatePickerLimits(datePickerDialog);
        // The end date cannot come before the start date.
        datePickerDialog.getDatePicker().setMinDate(activity.startDate.getTimeInMillis());
        datePickerDialog.show();
    }
}
