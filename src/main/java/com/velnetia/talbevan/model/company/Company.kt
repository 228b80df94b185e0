/*
 * Models a company record whose properties map to JSON keys through Gson annotations and which can
 * also travel between Android components as a Parcelable. writeToParcel flattens every property in
 * a fixed order, and CREATOR.createFromParcel reads them back in that same order, so the two must
 * always be changed together. Booleans travel as ints, and the locations list travels as a
 * presence flag, a count and then each Location's own parcel form. isSelected has no JSON
 * annotation but still goes through the parcel.
 */
package com.velnetia.talbevan.model.company

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velnetia.talbevan.model.location.Location

/**
 * All properties except isSelected are read-only; isSelected is a var and, being a constructor
 * property, takes part in equals, hashCode and copy.
 */
data class Company(
    @Expose
    @SerializedName("accountId")
    val accountId: Int = 0,
    @Expose
    @SerializedName("active")
    val active: Boolean = false,
    @Expose
    @SerializedName("addressline1")
    val addressline1: String? = "",
    @Expose
    @SerializedName("addressline2")
    val addressline2: String? = "",
    @Expose
    @SerializedName("city")
    val city: String? = "",
    @Expose
    @SerializedName("companyDisplayId")
    val companyDisplayId: String? = "",
    @Expose
    @SerializedName("companyEmail")
    val companyEmail: String? = "",
    @Expose
    @SerializedName("companyId")
    val companyId: Int = 0,
    @Expose
    @SerializedName("companyName")
    val companyName: String? = "",
    @Expose
    @SerializedName("companyStatus")
    val companyStatus: Boolean = false,
    @Expose
    @SerializedName("country")
    val country: String? = "",
    @Expose
    @SerializedName("createdBy")
    val createdBy: String? = "",
    @Expose
    @SerializedName("createdOn")
    val createdOn: String? = "",
    @Expose
    @SerializedName("locations")
    val locations: List<Location>? = ArrayList(),
    @Expose
    @SerializedName("phoneNumber")
    val phoneNumber: String? = "",
    @Expose
    @SerializedName("pincode")
    val pincode: String? = "",
    @Expose
    @SerializedName("state")
    val state: String? = "",
    @Expose
    @SerializedName("timeZone")
    val timeZone: String? = "",
    @Expose
    @SerializedName("updatedBy")
    val updatedBy: String? = "",
    @Expose
    @SerializedName("updatedOn")
    val updatedOn: String? = "",

    var isSelected: Boolean = false
) : Parcelable{

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeInt(accountId)
            // True is written as 1 and false as 0, and the reader treats any nonzero int as true.
            writeInt(if (active) 1 else 0)
            writeString(addressline1)
            writeString(addressline2)
            writeString(city)
            writeString(companyDisplayId)
            writeString(companyEmail)
            writeInt(companyId)
            writeString(companyName)
            writeInt(if (companyStatus) 1 else 0)
            writeString(country)
            writeString(createdBy)
            writeString(createdOn)
            // Presence flag, then size and items
            val locations = this@Company.locations
            // A null list writes only 0 and reads back as null, while an empty list writes 1 then
            // 0 and reads back as an empty list; two locations write 1, 2 and then two Location
            // blocks.
            if (locations == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(locations.size)
                for (location in locations) {
                    // Each Location writes itself inline into the same parcel, so its layout must
                    // match what Location.CREATOR reads back.
                    location.writeToParcel(this, flags)
                }
            }
            writeString(phoneNumber)
            writeString(pincode)
            writeString(state)
            writeString(timeZone)
            writeString(updatedBy)
            writeString(updatedOn)
            // isSelected is written last, matching the last read in createFromParcel.
            writeInt(if (isSelected) 1 else 0)
        }
    }

    // Zero reports that the flattened form holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The companion is named CREATOR because that is the static field Android looks up to rebuild
    // Parcelable objects.
    companion object CREATOR : Parcelable.Creator<Company> {
        override fun createFromParcel(parcel: Parcel): Company {
            with(parcel) {
                val accountId = this.readInt()
                val active = this.readInt() != 0
                val addressline1 = this.readString()
                val addressline2 = this.readString()
                val city = this.readString()
                val companyDisplayId = this.readString()
                val companyEmail = this.readString()
                val companyId = this.readInt()
                val companyName = this.readString()
                val companyStatus = this.readInt() != 0
                val country = this.readString()
                val createdBy = this.readString()
                val createdOn = this.readString()

                // Flag 0 yields null; otherwise the count sets the list's initial capacity, and
                // that many Locations are read in turn.
                val locations: ArrayList<Location>? = if (this.readInt() == 0) {
                    null
                } else {
                    val itemCount = this.readInt()
                    ArrayList<Location>(itemCount).apply {
                        // Inside apply, this is the list, so this@with is needed to pass the
                        // parcel.
                        for (i in 0 until itemCount) this.add(Location.CREATOR.createFromParcel(this@with))
                    }
                }


                val phoneNumber = this.readString()
                val pincode = this.readString()
                val state = this.readString()
                val timeZone = this.readString()
                val updatedBy = this.readString()
                val updatedOn = this.readString()
                val isSelected = this.readInt() != 0

                // Arguments are positional in constructor order, so reordering or adding
                // properties also requires changing this call.
                return Company(accountId,active,addressline1,addressline2,city,companyDisplayId,companyEmail,companyId,companyName,companyStatus,country,createdBy,createdOn,locations,phoneNumber,pincode,state,timeZone,updatedBy,updatedOn,isSelected)
            }
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<Company?> {
            return arrayOfNulls(size)
        }
    }

}
