/*
 * Data holder carrying a single integer status value and nothing else.
 */
package com.velnetia.talbevan.model.canteen

data class CanteenRequestId(
    val status: Int,
)
