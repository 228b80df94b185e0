/*
 * Holds counts parsed by Gson, each bound to its annotated JSON key and zero when absent;
 * notCheckedIn has no annotation, is mutable and matches by its own name.
 */
package com.velnetia.talbevan.model.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardDeatilsCount (
    @SerializedName("checkInCount")
    val checkInCount: Int = 0,
    @SerializedName("checkOutCount")
    val checkOutCount: Int = 0,
    @SerializedName("leaveCount")
    val leaveCount: Int = 0,
    @SerializedName("holidayCount")
    val holidayCount: Int = 0,
    @SerializedName("weekOffCount")
    val weekOffCount: Int = 0,
    @SerializedName("shortHoursCount")
    val shortHoursCount: Int = 0,
    @SerializedName("misCount")
    val misCount: Int = 0,
    var notCheckedIn: Int = 0
)
