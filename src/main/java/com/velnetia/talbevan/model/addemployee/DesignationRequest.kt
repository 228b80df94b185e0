/*
 * Identifies a designation by its id string when adding an employee.
 */
package com.velnetia.talbevan.model.addemployee

data class DesignationRequest(
    val designationId: String
)
