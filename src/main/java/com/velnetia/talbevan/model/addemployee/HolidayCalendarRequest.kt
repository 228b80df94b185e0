/*
 * Identifies a holiday calendar by id string when adding an employee.
 */
package com.velnetia.talbevan.model.addemployee

data class HolidayCalendarRequest(
    val id: String
)
