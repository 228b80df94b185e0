/*
 * Holds employee totals parsed by Gson; each field maps to its annotated JSON key and defaults to
 * zero.
 */
package com.velnetia.talbevan.model.dashboard

import com.google.gson.annotations.SerializedName

data class DashboardTotalEmployeeCount (
    @SerializedName("employeeCount")
    val employeeCount: Int = 0,
    @SerializedName("totalEmployeeCount")
    val totalEmployeeCount: Int = 0,
    @SerializedName("activeEmployeeCount")
    val activeEmployeeCount: Int = 0,
    @SerializedName("inActiveEmployeeCount")
    val inActiveEmployeeCount: Int = 0
)
