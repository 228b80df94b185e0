/*
 * Request body carrying an employee's new active state, leaving details and expiry.
 */
package com.velnetia.talbevan.model.employee

data class UpdateEmployeeStatusRequest(
    val fullName: String,
    val remark: String,
    val active: Boolean,
    val leavingDate: String,
    val expireTime: Long
)
