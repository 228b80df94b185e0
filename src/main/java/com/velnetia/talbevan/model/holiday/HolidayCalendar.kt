/*
 * Describes one holiday calendar and its holiday list, which Gson reads from JSON and Android
 * components pass around as a Parcelable. writeToParcel writes the fields in declaration order and
 * writes each nested Holiday in place through that holiday's own writeToParcel. createFromParcel
 * reads the fields back in exactly that order and rebuilds each holiday with Holiday.CREATOR.
 * Adding, removing or reordering a field means changing both methods together, or every later read
 * lands on the wrong values.
 */
package com.velnetia.talbevan.model.holiday

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class HolidayCalendar(
    @SerializedName("accountId") @Expose val accountId: Int = 0,
    @SerializedName(value = "calendarDisplayId", alternate = ["holidayCalendarDisplayId"]) @Expose val calendarDisplayId: String? = "",
    @SerializedName(value = "calenderName", alternate = ["holidayCalendarName"]) @Expose val calenderName: String? = "",
    @SerializedName("createdOn") @Expose val createdOn: String? = "",
    @SerializedName("effectiveFrom") @Expose val effectiveFrom: String? = "",
    @SerializedName("holidayCalMappingData") @Expose val holidayCalMappingData: List<Holiday>? = ArrayList(),
    @SerializedName(value = "id", alternate = ["holidayCalendarId"]) @Expose val id: Int = 0,
    @SerializedName("status") @Expose val status: Boolean = false,
    @SerializedName("updatedBy") @Expose val updatedBy: String? = "",
    @SerializedName("updatedOn") @Expose val updatedOn: String? = "",
    @SerializedName("companyId") @Expose val companyId : Int =  0
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountId)
        parcel.writeString(calendarDisplayId)
        parcel.writeString(calenderName)
        parcel.writeString(createdOn)
        parcel.writeString(effectiveFrom)
        // A presence flag keeps null apart from empty: a null list writes only 0, an empty list
        // writes 1 then 0, and a list of two holidays writes 1, 2 and then two holiday records.
        if (holidayCalMappingData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(holidayCalMappingData.size)
            for (e in holidayCalMappingData) {
                e.writeToParcel(parcel, flags)
            }
        }
        parcel.writeInt(id)
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(updatedBy)
        parcel.writeString(updatedOn)
        // This field is written last here and read last in createFromParcel, and any new field
        // must keep the two methods in step.
        parcel.writeInt(companyId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HolidayCalendar> {
        override fun createFromParcel(parcel: Parcel): HolidayCalendar {
            val accountId = parcel.readInt()
            val calendarDisplayId = parcel.readString()
            val calenderName = parcel.readString()
            val createdOn = parcel.readString()
            val effectiveFrom = parcel.readString()
            // A leading 0 marks a null list; otherwise the size follows, then each holiday
            val holidayCalMappingData: ArrayList<Holiday>?
            if (parcel.readInt() == 0) {
                holidayCalMappingData = null
            } else {
                val size = parcel.readInt()
                // The capacity is set to the stored count, so adding the holidays does not make
                // the list grow.
                holidayCalMappingData = ArrayList(size)
                for (i in 0 until size) {
                    holidayCalMappingData.add(Holiday.CREATOR.createFromParcel(parcel))
                }
            }
            val id = parcel.readInt()
            val status = parcel.readInt() != 0
            val updatedBy = parcel.readString()
            val updatedOn = parcel.readString()
            val companyId = parcel.readInt()
            return HolidayCalendar(
                accountId,
                calendarDisplayId,
                calenderName,
                createdOn,
                effectiveFrom,
                holidayCalMappingData,
                id,
                status,
                updatedBy,
                updatedOn,
                companyId
            )
        }

        override fun newArray(size: Int): Array<HolidayCalendar?> {
            return arrayOfNulls(size)
        }
    }
}
