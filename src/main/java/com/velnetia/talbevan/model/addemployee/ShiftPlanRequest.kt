/*
 * Identifies a shift plan by its id string when adding an employee.
 */
package com.velnetia.talbevan.model.addemployee

data class ShiftPlanRequest(
    val id: String
)
