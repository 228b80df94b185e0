/*
 * Enumerates the states of a leave request, each with an int id, that same number as a string, a
 * display label and an upper-case code.
 */
package com.velnetia.talbevan.model.leave

enum class LeaveStatus(val id: Int, val status: String, val statusName: String, val statusName2: String) {
    SUBMITTED(0, "0", "Submitted", "SUBMITTED"), WITHDRAWN(1, "1", "Withdrawn", "WITHDRAWN"), APPROVED(
        2, "2",
        "Approved", "APPROVED"
    ),
    REJECTED(3, "3", "Rejected", "REJECTED"), CLOSED(4, "4", "Closed", "CLOSED"), PROCESSING(
        5, "5",
        "Processing", "PROCESSING"
    ),
    /**
     * Here statusName2 is "PARTIAL_APPROVAL" rather than the constant's own name.
     */
    PARTIALLY_APPROVED(6, "6", "PartiallyApproved", "PARTIAL_APPROVAL"), REVERTED(
        7, "7",
        "Reverted", "REVERTED"
    ),
    OTP_AWAITED(8, "8", "OtpAwaited", "OTP_AWAITED")
}
