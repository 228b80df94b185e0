/*
 * Each request status pairs its numeric string code with a title-case label and an upper-case
 * label.
 */
package com.velnetia.talbevan.model.canteen

enum class CanteenRequestStatus(val status: String, val statusName: String, val statusName2: String) {
    SUBMITTED("0", "Submitted", "SUBMITTED"),
    APPROVED("1", "Approved", "APPROVED"),
    REJECTED("2", "Rejected", "REJECTED")
}
