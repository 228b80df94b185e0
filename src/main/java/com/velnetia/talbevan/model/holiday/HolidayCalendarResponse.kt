/*
 * Wraps the list of holiday calendars that one response returns.
 */
package com.velnetia.talbevan.model.holiday

data class HolidayCalendarResponse(
    val holidayMasterList: List<HolidayCalendar>
)
