/*
 * Holds a shift plan record that Gson fills from JSON through the SerializedName keys, and that
 * Android can pass between components as a Parcel. writeToParcel writes the fields in a fixed
 * order, and CREATOR reads them back in exactly that order. Any field that is added, removed or
 * moved must therefore change in both places together. The nested calendar mappings and shifts are
 * written through their own writeToParcel and rebuilt through their own CREATOR.
 */
package com.velnetia.talbevan.model.shiftplan

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor; keys
 * missing from the JSON keep these defaults.
 */
data class ShiftPlan(
    @field:SerializedName("accountId")
    @Expose
    val accountId: Int = 0,
    @field:SerializedName("applicableDate")
    @Expose
    val applicableDate: String? = "",
    @field:SerializedName("createdBy")
    @Expose
    val createdBy: String? = "",
    @field:SerializedName("createdOn")
    @Expose
    val createdOn: String? = "",
    @field:SerializedName("firstDayOfWeek")
    @Expose
    val firstDayOfWeek: String? = "",
    @field:SerializedName("frequency")
    @Expose
    val frequency: Int = 0,
    @field:SerializedName("id", alternate = ["shiftPlanId"])
    @Expose
    val id: Int = 0,
    @field:SerializedName("repetitionSpan")
    @Expose
    val repetitionSpan: String? = "",
    @field:SerializedName(
        "shiftPlanName"
    )
    @Expose
    val shiftPlanName: String? = "",
    @field:SerializedName("shiftPlandDisplayId", alternate = ["shiftPlanDisplayId"])
    @Expose
    val shiftPlanDisplayId: String? = "",
    @field:SerializedName("status")
    @Expose
    val status: Boolean = false,
    @field:SerializedName("stringfyPlanData")
    @Expose
    val stringfyPlanData: String? = "",
    @field:SerializedName("updatedBy")
    @Expose
    val updatedBy: String? = "",
    @field:SerializedName("updatedOn")
    @Expose
    val updatedOn: String? = "",
    @field:SerializedName("shiftPlanCalendarMappingList")
    @Expose
    val shiftPlanCalendarMappingList: List<ShiftPlanCalendarMapping>? = ArrayList(),
    @field:SerializedName("shifts")
    @Expose
    val shifts: List<Shift>? = ArrayList(),
    @field:SerializedName("companyId")
    @Expose
    val companyId: Int = 0
) : Parcelable {
    // Returns 0 because none of the written values is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(accountId)
        out.writeString(applicableDate)
        out.writeString(createdBy)
        out.writeString(createdOn)
        out.writeString(firstDayOfWeek)
        out.writeInt(frequency)
        out.writeInt(id)
        out.writeString(repetitionSpan)
        out.writeString(shiftPlanName)
        out.writeString(shiftPlanDisplayId)
        // Parcel has no boolean write here, so status goes out as 1 or 0.
        out.writeInt(if (status) 1 else 0)
        out.writeString(stringfyPlanData)
        out.writeString(updatedBy)
        out.writeString(updatedOn)
        // A presence flag comes before each nullable list, so that null and empty survive as
        // different values. For example, null writes 0; an empty list writes 1, 0; two mappings
        // write 1, 2, then two mapping records.
        if (shiftPlanCalendarMappingList == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(shiftPlanCalendarMappingList.size)
            for (i in shiftPlanCalendarMappingList) {
                i.writeToParcel(out, flags)
            }
        }
        if (shifts == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(shifts.size)
            for (i in shifts) {
                i.writeToParcel(out, flags)
            }
        }

        // companyId is written after both lists, so createFromParcel must read it last as well.
        out.writeInt(companyId)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ShiftPlan> = object : Parcelable.Creator<ShiftPlan> {
            override fun createFromParcel(parcel: Parcel): ShiftPlan {
                val accountId = parcel.readInt()
                val applicableDate = parcel.readString()
                val createdBy = parcel.readString()
                val createdOn = parcel.readString()
                val firstDayOfWeek = parcel.readString()
                val frequency = parcel.readInt()
                val id = parcel.readInt()
                val repetitionSpan = parcel.readString()
                val shiftPlanName = parcel.readString()
                val shiftPlanDisplayId = parcel.readString()
                // Any nonzero value becomes true, matching the 1/0 written for status.
                val status = parcel.readInt() != 0
                val stringfyPlanData = parcel.readString()
                val updatedBy = parcel.readString()
                val updatedOn = parcel.readString()
                // A flag of 0 restores null; otherwise the size is read and then that many
                // entries.
                val shiftPlanCalendarMappingList = if (parcel.readInt() == 0) {
                    null
                }else {
                    val shiftPlanCalendarSize = parcel.readInt()
                    // The capacity is preset to the stored size, so the list never grows while it
                    // is filled.
                    val shiftPlanCalendarMappingList = ArrayList<ShiftPlanCalendarMapping>(shiftPlanCalendarSize)
                    for (i in 0 until shiftPlanCalendarSize)
                        shiftPlanCalendarMappingList.add(ShiftPlanCalendarMapping.CREATOR.createFromParcel(parcel))
                    shiftPlanCalendarMappingList
                }
                val shifts = if (parcel.readInt() == 0) {
                    null
                }else {
                    val shiftsSize = parcel.readInt()
                    val shifts = ArrayList<Shift>(shiftsSize)
                    for (i in 0 until shiftsSize)
                        shifts.add(Shift.CREATOR.createFromParcel(parcel))
                    shifts
                }
                // This read must follow both lists; reading it earlier would consume the list
                // flags instead.
                val companyId = parcel.readInt()
                // The arguments are positional, so their order must match the constructor's
                // parameter order.
                return ShiftPlan(
                    accountId, applicableDate, createdBy, createdOn, firstDayOfWeek,
                    frequency, id, repetitionSpan, shiftPlanName,shiftPlanDisplayId, status, stringfyPlanData,
                    updatedBy, updatedOn, shiftPlanCalendarMappingList,shifts,companyId)
            }

            override fun newArray(size: Int): Array<ShiftPlan?> {
                return arrayOfNulls(size)
            }
        }
    }
}
