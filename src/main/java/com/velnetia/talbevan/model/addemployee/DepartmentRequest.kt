/*
 * Identifies a department by its id string when adding an employee.
 */
package com.velnetia.talbevan.model.addemployee

data class DepartmentRequest(
    val departmentId: String
)
