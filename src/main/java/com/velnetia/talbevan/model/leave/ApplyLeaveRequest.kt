/*
 * Carries one leave application: the employee, leave type, date range, start and end units,
 * remarks and document link.
 */
package com.velnetia.talbevan.model.leave

/**
 * Every property has a default, so callers may omit any of them.
 */
data class ApplyLeaveRequest(
    val accountId: String = "",
    val empId: Int = 0,
    val leaveType: ApplyLeaveRequestType? = null,
    val empName: String? = "",
    val remarks: String? = "",
    val startDate: String? = "",
    val endDate: String? = "",
    val startLeaveUnit: Int = 0,
    val endLeaveUnit: Int = 0,
    val leaveDocumentUrl: String? = "",
    val otpToEmp: Boolean? = false,
    val source: Int = 2,
)
