/*
 * Models a location record that Gson fills from JSON keys and that Android can pass between
 * components as a Parcelable. writeToParcel flattens every field in a fixed order, with booleans
 * stored as ints. CREATOR.createFromParcel rebuilds the object by reading the same sequence back,
 * so the two methods must always change together.
 */
package com.velnetia.talbevan.model.location

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The defaults let the class be built with no arguments, and the string fields are nullable
 * because Parcel.readString returns null wherever null was written.
 */
data class Location(
    @Expose @SerializedName("accountId") val accountId: Int = 0,
    @Expose @SerializedName("active") val active: Boolean = false,
    @Expose @SerializedName("city") val city: String? = "",
    @Expose @SerializedName("country") val country: String? = "",
    @Expose @SerializedName("createdBy") val createdBy: String? = "",
    @Expose @SerializedName("createdOn") val createdOn: String? = "",
    @Expose @SerializedName("latitude") val latitude: Double = 0.0,
    @Expose @SerializedName("locationAddress") val locationAddress: String? = "",
    @Expose @SerializedName("locationAddress2") val locationAddress2: String? = "",
    @Expose @SerializedName("locationDisplayId") val locationDisplayId: String? = "",
    @Expose @SerializedName("locationId") val locationId: Int = 0,
    @Expose @SerializedName("locationName") val locationName: String? = "",
    @Expose @SerializedName("longitude") val longitude: Double = 0.0,
    @Expose @SerializedName("pincode") val pincode: String? = "",
    @Expose @SerializedName("state") val state: String? = "",
    @Expose @SerializedName("timezone") val timezone: String? = "",
    @Expose @SerializedName("updatedBy") val updatedBy: String? = "",
    @Expose @SerializedName("updatedOn") val updatedOn: String? = "",
    var isSelected: Boolean = false
) : Parcelable {

    /**
     * The order of writes here is the parcel format: adding, removing or reordering a field
     * without the same change in createFromParcel shifts every later read onto the wrong value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(accountId)
        // A Boolean is stored as the int 1 or 0 and read back with != 0, so true becomes 1 and
        // then true again.
        parcel.writeInt(if (active) 1 else 0)
        parcel.writeString(city)
        parcel.writeString(country)
        parcel.writeString(createdBy)
        parcel.writeString(createdOn)
        parcel.writeDouble(latitude)
        parcel.writeString(locationAddress)
        parcel.writeString(locationAddress2)
        parcel.writeString(locationDisplayId)
        parcel.writeInt(locationId)
        parcel.writeString(locationName)
        parcel.writeDouble(longitude)
        parcel.writeString(pincode)
        parcel.writeString(state)
        parcel.writeString(timezone)
        parcel.writeString(updatedBy)
        parcel.writeString(updatedOn)
        // isSelected has no Gson annotations, unlike the other fields, yet it still travels
        // through the parcel.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds the unparcelling factory through a static field named CREATOR, which a
     * companion object with that name provides.
     */
    companion object CREATOR : Parcelable.Creator<Location> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): Location {
            // The arguments are positional, and the constructor order matches the write order
            // exactly.
            return Location(
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readDouble(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Parcel fills the returned array of nulls with the given size when it reads Location
         * arrays.
         */
        override fun newArray(size: Int): Array<Location?> {
            return arrayOfNulls(size)
        }
    }
}
