/*
 * Stores each emitted holiday calendar list on the activity and binds it to the holiday calendar
 * dropdown. The dropdown shows calendar names, and its item listener receives the same list.
 */
package com.velnetia.talbevan.view.addemployee.activity

import android.widget.ArrayAdapter
import com.velnetia.talbevan.R
import com.velnetia.talbevan.model.holiday.HolidayCalendar
import app.listeners.HolidayDepartmentItemListener

internal class HolidayCalendarsObserver(private val activity: AddEmployeeActivity) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        activity.holidayCalendars = p1 as ArrayList<HolidayCalendar>
        val adapter = ArrayAdapter(
            activity,
            R.layout.autocomplete_item,
            activity.holidayCalendars.map { it.calenderName }
        )
        activity.binding.holidayCalendarInput.setAdapter(adapter)
        // The adapter has one row per calendar in list order, so a row position matches the same
        // index in holidayCalendars.
        activity.binding.holidayCalendarInput.onItemClickListener =
            HolidayDepartmentItemListener(
                activity,
                activity.holidayCalendars,
                0
            )
    }
}
