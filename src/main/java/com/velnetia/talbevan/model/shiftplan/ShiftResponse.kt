/*
 * Holds a shift list read from JSON under "shiftList"; Parcelable, so it can travel in Android
 * bundles.
 */
package com.velnetia.talbevan.model.shiftplan

import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ShiftResponse(
    @SerializedName("shiftList")
    @Expose
    val shiftsList: List<Shift>? = ArrayList()
) : Parcelable
