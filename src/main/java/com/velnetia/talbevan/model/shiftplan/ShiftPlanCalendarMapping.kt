/*
 * Holds one calendar mapping entry of a shift plan, filled by Gson from JSON and flattened to a
 * Parcel as two strings followed by an int. ShiftPlan writes each entry of its list through
 * writeToParcel and rebuilds it through CREATOR, so the field order must be the same in both
 * methods.
 */
package com.velnetia.talbevan.model.shiftplan

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class ShiftPlanCalendarMapping(
    @field:SerializedName("dataJson")
    @Expose
    val dataJson: String?="",
    @field:SerializedName("dataKey")
    @Expose
    val dataKey: String?="",
    @field:SerializedName("shiftPlanCalId")
    @Expose
    val shiftPlanCalId: Int=0
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(dataJson)
        out.writeString(dataKey)
        out.writeInt(shiftPlanCalId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShiftPlanCalendarMapping> {
            // Reads dataJson, dataKey and shiftPlanCalId in the order they were written; either
            // string may come back null.
            override fun createFromParcel(parcel: Parcel): ShiftPlanCalendarMapping {
                val dataJson = parcel.readString()
                val dataKey = parcel.readString()
                val shiftPlanCalId = parcel.readInt()
                return ShiftPlanCalendarMapping(dataJson, dataKey, shiftPlanCalId)
            }

            override fun newArray(size: Int): Array<ShiftPlanCalendarMapping?> {
                return arrayOfNulls(size)
            }
        }
    }
}
