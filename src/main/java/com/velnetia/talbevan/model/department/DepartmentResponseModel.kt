/*
 * Wraps the list of departments that Gson reads from the departments key.
 */
package com.velnetia.talbevan.model.department

data class DepartmentResponseModel (
    val departments: List<Department>
)
