/*
 * Holds one designation record as parsed from JSON by Gson, with each exposed property bound to
 * the JSON key in its @SerializedName, plus a local isSelected flag. The same object can be passed
 * between Android components as a Parcelable: writeToParcel writes the seventeen properties in
 * declaration order, and CREATOR.createFromParcel reads them back in that exact sequence. Any
 * property that is added, removed or reordered must change both methods together, or values will
 * be read into the wrong fields.
 */
package com.velnetia.talbevan.model.designation

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Designation(
    @Expose
    @SerializedName("accountDisplayId")
    val accountDisplayId: String?="",
    @Expose
    @SerializedName("accountId")
    val accountId: Int=0,
    @Expose
    @SerializedName("active")
    val active: Boolean=false,
    @Expose
    @SerializedName("companyDisplayId")
    val companyDisplayId: String?="",
    @Expose
    @SerializedName("companyId")
    val companyId: Int=0,
    @Expose
    @SerializedName("companyName")
    val companyName: String?="",
    @Expose
    @SerializedName("createdBy")
    val createdBy: String?="",
    @Expose
    @SerializedName("createdOn")
    val createdOn: String?="",
    @Expose
    @SerializedName("description")
    val description: String?="",
    @Expose
    @SerializedName("designationDisplayId")
    val designationDisplayId: String?="",
    @Expose
    @SerializedName("designationId")
    val designationId: Int=0,
    @Expose
    @SerializedName("designationName")
    val designationName: String?="",
    @Expose
    @SerializedName("effectiveFrom")
    val effectiveFrom: String?="",
    @Expose
    @SerializedName("effectiveTo")
    val effectiveTo: String?="",
    @Expose
    @SerializedName("updatedBy")
    val updatedBy: String?="",
    @Expose
    @SerializedName("updatedOn")
    val updatedOn: String?="",
    var isSelected: Boolean=false
):Parcelable {
    companion object CREATOR : Parcelable.Creator<Designation> {
        /**
         * Strings come back nullable from readString, which is why the text properties are
         * declared String?.
         */
        override fun createFromParcel(parcel: Parcel): Designation {
            // Read order must match writeToParcel
            return Designation(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Parcelable.Creator needs this to build typed arrays; for example, size 3 gives three
         * null slots that the framework then fills.
         */
        override fun newArray(size: Int): Array<Designation?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Returning zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
       return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(accountDisplayId)
        out.writeInt(accountId)
        // Booleans are written as the ints 1 or 0 and decoded with != 0, so true gives 1 and reads
        // back as true.
        out.writeInt(if (active) 1 else 0)
        out.writeString(companyDisplayId)
        out.writeInt(companyId)
        out.writeString(companyName)
        out.writeString(createdBy)
        out.writeString(createdOn)
        out.writeString(description)
        out.writeString(designationDisplayId)
        out.writeInt(designationId)
        out.writeString(designationName)
        out.writeString(effectiveFrom)
        out.writeString(effectiveTo)
        out.writeString(updatedBy)
        out.writeString(updatedOn)
        // isSelected is written last, so createFromParcel must read it last as well.
        out.writeInt(if (isSelected) 1 else 0)
    }

}
