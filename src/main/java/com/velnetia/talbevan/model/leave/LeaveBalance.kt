package com.velnetia.talbevan.model.leave

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

// Parcel layout: nullable values are written as a 0/1 presence flag followed by the value.
@Parcelize
data class LeaveBalance(
    @SerializedName("leaveType")
    @Expose
    val leaveType: LeaveType? = null,

    @SerializedName("leaveCount")
    @Expose
    val leaveCount: Float = 0f,

    @SerializedName("approvedLeaveCount")
    val approvedLeaveCount: Float? = 0f,

    @SerializedName("requestedleaveCount")
    val requestedLeaveCount: Float? = 0f,

    @SerializedName("leaveRequestCountAccrual")
    val leaveRequestCountAccrual: Float? = 0f
) : Parcelable
