/*
 * Wraps the Employee record returned once an employee is added.
 */
package com.velnetia.talbevan.model.addemployee

import com.velnetia.talbevan.model.employee.Employee

data class AddEmployeeResponse(
    val response: Employee
)
