/*
 * A shift record whose properties Gson fills from JSON by the keys in @SerializedName, and which
 * Android can carry between components as a Parcelable. writeToParcel writes the 24 properties in
 * declaration order, and the Parcel constructor reads them back in that same order, so any added,
 * removed or reordered property must change both lists together. Booleans travel as ints, and
 * isSelected is the one property with no serialization annotations, yet it is still parceled.
 */
package com.velnetia.talbevan.model.shiftplan

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every property has a default of 0, false or an empty string, so Shift() builds an empty shift;
 * the strings are nullable because Parcel.readString can return null.
 */
data class Shift(
    @SerializedName("accountId") @Expose
    val accountId: Int = 0,
    @SerializedName("afterShiftEnds") @Expose
    val afterShiftEnds: Int = 0,
    @SerializedName("afterShiftStarts") @Expose
    val afterShiftStarts: Int = 0,
    @SerializedName("beforeShiftEnds") @Expose
    val beforeShiftEnds: Int = 0,
    @SerializedName("beforeShiftStarts") @Expose
    val beforeShiftStarts: Int = 0,
    @SerializedName("createdBy") @Expose
    val createdBy: String? = "",
    @SerializedName("createdOn") @Expose
    val createdOn: String? = "",
    @SerializedName("fixedEndTime") @Expose
    val fixedEndTime: String? = "",
    @SerializedName("fixedStartTime") @Expose
    val fixedStartTime: String? = "",
    @SerializedName("flexibleCoreHours") @Expose
    val flexibleCoreHours: Boolean = false,
    @SerializedName("flexibleNoOfHours") @Expose
    val flexibleNoOfHours: Int = 0,
    @SerializedName("fullDayHours") @Expose
    val fullDayHours: Int = 0,
    @SerializedName("halfDayHours") @Expose
    val halfDayHours: Int = 0,
    @SerializedName("maxTime") @Expose
    val maxTime: Int = 0,
    @SerializedName("shiftDisplayId") @Expose
    val shiftDisplayId: String? = "",
    @SerializedName("shiftId") @Expose
    val shiftId: Int = 0,
    @SerializedName("shiftMargin") @Expose
    val shiftMargin: Boolean = false,
    @SerializedName("shiftName") @Expose
    val shiftName: String? = "",
    @SerializedName("shiftType") @Expose
    val shiftType: String? = "",
    @SerializedName("status") @Expose
    val status: Boolean = false,
    @SerializedName("tolerance") @Expose
    val tolerance: Boolean = false,
    @SerializedName("updatedBy") @Expose
    val updatedBy: String? = "",
    @SerializedName("updatedOn") @Expose
    val updatedOn: String? = "",
    var isSelected: Boolean = false,
):Parcelable{
    // Reads values strictly in the order writeToParcel wrote them, since a Parcel has no field
    // names. Booleans come back as readInt() != 0, so the written 1 becomes true and 0 becomes
    // false.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    ) {
    }

    // Lists all 24 properties, isSelected included, in declaration order as name=value pairs.
    override fun toString(): String {
        return "Shift(accountId=$accountId, afterShiftEnds=$afterShiftEnds, afterShiftStarts=$afterShiftStarts, beforeShiftEnds=$beforeShiftEnds, beforeShiftStarts=$beforeShiftStarts, createdBy=$createdBy, createdOn=$createdOn, fixedEndTime=$fixedEndTime, fixedStartTime=$fixedStartTime, flexibleCoreHours=$flexibleCoreHours, flexibleNoOfHours=$flexibleNoOfHours, fullDayHours=$fullDayHours, halfDayHours=$halfDayHours, maxTime=$maxTime, shiftDisplayId=$shiftDisplayId, shiftId=$shiftId, shiftMargin=$shiftMargin, shiftName=$shiftName, shiftType=$shiftType, status=$status, tolerance=$tolerance, updatedBy=$updatedBy, updatedOn=$updatedOn, isSelected=$isSelected)"
    }

    // Returns 0 because no property is a file descriptor.
    override fun describeContents(): Int {
        return 0
    }

    // The order here is the contract the Parcel constructor reads against; flags is not used.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(accountId)
        dest.writeInt(afterShiftEnds)
        dest.writeInt(afterShiftStarts)
        dest.writeInt(beforeShiftEnds)
        dest.writeInt(beforeShiftStarts)
        dest.writeString(createdBy)
        dest.writeString(createdOn)
        dest.writeString(fixedEndTime)
        dest.writeString(fixedStartTime)
        // Parcel has no boolean call here, so true is written as 1 and false as 0, matching the !=
        // 0 test on read.
        dest.writeInt(if (flexibleCoreHours) 1 else 0)
        dest.writeInt(flexibleNoOfHours)
        dest.writeInt(fullDayHours)
        dest.writeInt(halfDayHours)
        dest.writeInt(maxTime)
        dest.writeString(shiftDisplayId)
        dest.writeInt(shiftId)
        dest.writeInt(if (shiftMargin) 1 else 0)
        dest.writeString(shiftName)
        dest.writeString(shiftType)
        dest.writeInt(if (status) 1 else 0)
        dest.writeInt(if (tolerance) 1 else 0)
        dest.writeString(updatedBy)
        dest.writeString(updatedOn)
        // Writing isSelected last means the selection state survives a parcel round trip.
        dest.writeInt(if (isSelected) 1 else 0)
    }

    // Named CREATOR so Android can find the creator as the class's static CREATOR field when it
    // rebuilds a Shift from a Parcel.
    companion object CREATOR : Parcelable.Creator<Shift> {
        override fun createFromParcel(parcel: Parcel): Shift {
            return Shift(parcel)
        }

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<Shift?> {
            return arrayOfNulls(size)
        }
    }

}
