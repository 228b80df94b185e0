/*
 * Selectable filter option that pairs a display name with a status code string. getFilterList
 * builds three choices whose codes match CanteenRequestStatus.
 */
package com.velnetia.talbevan.model.canteen

import androidx.annotation.Keep

@Keep
data class CanteenRequestFilterModel(
    val name: String? = "",
    val value: String?,
    var isSelected: Boolean = false,
) {
    companion object {
        /**
         * Builds a new list on each call with SUBMITTED preselected, so callers can change
         * isSelected without affecting other lists.
         */
        fun getFilterList(): List<CanteenRequestFilterModel> {
            val list = arrayListOf<CanteenRequestFilterModel>()
            list.add(
                CanteenRequestFilterModel(
                    "SUBMITTED",
                    "0",
                    true
                )
            )
            list.add(
                CanteenRequestFilterModel(
                    "APPROVED",
                    "1",
                    false
                )
            )
            list.add(
                CanteenRequestFilterModel(
                    "REJECTED",
                    "2",
                    false
                )
            )
            return list
        }
    }
}
