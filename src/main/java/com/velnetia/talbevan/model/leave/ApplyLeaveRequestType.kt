/*
 * Wraps only the id of the leave type being applied for, defaulting to 0.
 */
package com.velnetia.talbevan.model.leave

data class ApplyLeaveRequestType(
    val id: Int = 0
)
