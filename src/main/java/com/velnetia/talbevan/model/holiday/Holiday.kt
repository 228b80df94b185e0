/*
 * Holds one holiday entry, which Gson fills from the JSON keys and which Android components pass
 * around as a Parcelable. A parcel has no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the seven fields in the same order and with the same types.
 * HolidayCalendar reuses both methods to nest holidays inside its own parcel.
 */
package com.velnetia.talbevan.model.holiday

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Holiday(
    @SerializedName("createdOn") @Expose val createdOn: String? = "",
    @SerializedName("holidayDate") @Expose val holidayDate: String? = "",
    @SerializedName("holidayName") @Expose val holidayName: String? = "",
    @SerializedName("id") @Expose val id: Int = 0,
    @SerializedName("restricted") @Expose val restricted: Boolean = false,
    @SerializedName("type") @Expose val type: String? = "",
    @SerializedName("updatedOn") @Expose val updatedOn: String? = ""
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdOn)
        parcel.writeString(holidayDate)
        parcel.writeString(holidayName)
        parcel.writeInt(id)
        // A boolean is written as an int, 1 or 0, and any non-zero value reads back as true.
        parcel.writeInt(if (restricted) 1 else 0)
        parcel.writeString(type)
        parcel.writeString(updatedOn)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Holiday> {
        override fun createFromParcel(parcel: Parcel): Holiday {
            // The arguments are positional, so each read here must line up with the matching write
            // in writeToParcel.
            return Holiday(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Holiday?> {
            return arrayOfNulls(size)
        }
    }
}
