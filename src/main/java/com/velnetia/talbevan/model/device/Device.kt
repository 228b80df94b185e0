/*
 * Holds one device record that Gson maps from the JSON keys named in each @SerializedName, and
 * passes it between Android components as a Parcelable. writeToParcel flattens the fields in a
 * fixed order, the Parcel constructor reads them back in that same order, and CREATOR hands that
 * constructor to the framework. isSelected is the only mutable property.
 */
package com.velnetia.talbevan.model.device

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velnetia.talbevan.model.location.Location

/**
 * deviceLiveStatus is read from the JSON key devicePresenceEnum, so renaming the property does not
 * change the key; isSelected carries no Gson annotations.
 */
data class Device(
    @Expose
    @SerializedName("id")
    val id: Int = 0,
    @Expose
    @SerializedName("accountId")
    val accountId: Int = 0,
    @Expose
    @SerializedName("companyId")
    val companyId: String? = "",
    @Expose
    @SerializedName("deviceId")
    val deviceId: String? = "",
    @Expose
    @SerializedName("deviceName")
    val deviceName: String? = "",
    @Expose
    @SerializedName("empCount")
    val empCount: Int = 0,
    @Expose
    @SerializedName("lastSyncDate")
    val lastSyncDate: String? = "",
    @Expose
    @SerializedName("lastTrxnSync")
    val lastTrxnSync: String? = "",
    @Expose
    @SerializedName("location")
    val location: Location? = null,
    @Expose
    @SerializedName("status")
    val status: Boolean = false,
    @Expose
    @SerializedName("devicePresenceEnum")
    val deviceLiveStatus: String? = "",
    @Expose
    @SerializedName("lastConnectedOn")
    val lastConnectedOn: String? = "",
    @Expose
    @SerializedName("createdBy")
    val createdBy: String? = "",
    @Expose
    @SerializedName("createdOn")
    val createdOn: String? = "",
    @Expose
    @SerializedName("updatedBy")
    val updatedBy: String? = "",
    @Expose
    @SerializedName("updatedOn")
    val updatedOn: String? = "",
    var isSelected: Boolean = false,
) : Parcelable {
    /**
     * Reads values in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field in one place but not the other shifts every later read onto the wrong value.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().takeIf { it != 0 }?.let { Location.CREATOR.createFromParcel(parcel) },
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(accountId)
        parcel.writeString(companyId)
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)
        parcel.writeInt(empCount)
        parcel.writeString(lastSyncDate)
        parcel.writeString(lastTrxnSync)
        // A 0 or 1 marker comes before the location so the reader knows whether nested Location
        // data follows; for null, only the 0 is written.
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        // Booleans travel as ints, 1 for true and 0 for false, and any nonzero value reads back as
        // true.
        parcel.writeInt(if (status) 1 else 0)
        parcel.writeString(deviceLiveStatus)
        parcel.writeString(lastConnectedOn)
        parcel.writeString(createdBy)
        parcel.writeString(createdOn)
        parcel.writeString(updatedBy)
        parcel.writeString(updatedOn)
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Device> {
        override fun createFromParcel(parcel: Parcel): Device {
            return Device(parcel)
        }

        override fun newArray(size: Int): Array<Device?> {
            return arrayOfNulls(size)
        }
    }
}
