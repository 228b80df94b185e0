/*
 * Holds a visitor record that Gson maps from the JSON keys given in each SerializedName, and lets
 * Android pass it between components as a Parcelable. writeToParcel writes seven strings, then
 * three nullable numbers each preceded by a 0/1 presence flag, then six more strings. The
 * secondary constructor reads back in that exact order, so the two must be changed together.
 * CREATOR is what Android calls to rebuild single instances and arrays.
 */
package com.velnetia.talbevan.model.recognition

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The property Name maps to the JSON key "name". Expose only matters if Gson is configured to skip
 * fields without that annotation.
 */
data class RecognitionVisitor(
    @SerializedName("name")
    @Expose val Name: String? = "",

    @SerializedName("phoneNumber")
    @Expose val phoneNumber: String? = "",

    @SerializedName("email")
    @Expose val email: String? = "",

    @SerializedName("company")
    @Expose val company: String? = "",

    @SerializedName("meetingPurpose")
    @Expose val meetingPurpose: String? = "",

    @SerializedName("meetingWith")
    @Expose val meetingWith: String? = "",

    @SerializedName("remarks")
    @Expose val remarks: String? = "",

    @SerializedName("deviceId")
    @Expose val deviceId: Int? = 0,

    @SerializedName("locationId")
    @Expose val locationId: Int? = 0,

    @SerializedName("time")
    @Expose val time: Long? = 0L,

    @SerializedName("img")
    @Expose val img: String? = null,

    @SerializedName("imageUrl")
    @Expose val imageUrl: String? = null,

    @SerializedName("date")
    @Expose val date: String? = null,

    @SerializedName("formattedDate")
    @Expose val formattedDate: String? = null,

    @SerializedName("in_time")
    @Expose val inTime: String? = "",

    @SerializedName("in_timeData")
    @Expose val inTimeData: String? = ""
) : Parcelable {
    // Nullable numbers are read as a presence flag (0 = null) followed by the value
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(Name)
        parcel.writeString(phoneNumber)
        parcel.writeString(email)
        parcel.writeString(company)
        parcel.writeString(meetingPurpose)
        parcel.writeString(meetingWith)
        parcel.writeString(remarks)
        // A flag of 1 is followed by the value, so deviceId 5 is written as 1 then 5. A null
        // writes only 0, and the reader then skips reading a value.
        if (deviceId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(deviceId)
        }
        if (locationId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(locationId)
        }
        // The flag is an int, but the value is written as a long to match readLong in the
        // constructor.
        if (time == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(time)
        }
        // These six strings must stay after the three flagged numbers, or every later read falls
        // out of step.
        parcel.writeString(img)
        parcel.writeString(imageUrl)
        parcel.writeString(date)
        parcel.writeString(formattedDate)
        parcel.writeString(inTime)
        parcel.writeString(inTimeData)
    }

    /**
     * 0 declares that the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Because the companion object is named CREATOR, it appears as the static CREATOR field that
     * Parcelable lookups expect.
     */
    companion object CREATOR : Parcelable.Creator<RecognitionVisitor> {
        override fun createFromParcel(parcel: Parcel): RecognitionVisitor {
            return RecognitionVisitor(parcel)
        }

        override fun newArray(size: Int): Array<RecognitionVisitor?> {
            // The slots start out null for the caller to fill.
            return arrayOfNulls(size)
        }
    }
}
