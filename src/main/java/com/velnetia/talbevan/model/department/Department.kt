/*
 * Represents a department record that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. writeToParcel and Creator.createFromParcel must handle the same
 * fourteen values in the same order and types, since a Parcel is read back in sequence with no
 * keys. Booleans travel as ints, 1 for true and 0 for false. isSelected carries no Gson
 * annotations, yet it is written to and restored from the Parcel.
 */
package com.velnetia.talbevan.model.department

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Department(
    @Expose
    @SerializedName("accountDisplayId")
    val accountDisplayId: String? = "",
    @Expose
    @SerializedName("accountId")
    val accountId: Int = 0,
    @Expose
    @SerializedName("active")
    val active: Boolean = false,
    @Expose
    @SerializedName("companyDisplayId")
    val companyDisplayId: String? = "",
    @Expose
    @SerializedName("companyId")
    val companyId: Int = 0,
    @Expose
    @SerializedName("companyName")
    val companyName: String? = "",
    @Expose
    @SerializedName("createdBy")
    val createdBy: String? = "",
    @Expose
    @SerializedName("createdOn")
    val createdOn: String? = "",
    @Expose
    @SerializedName("departmentDisplayId")
    val departmentDisplayId: String? = "",
    @Expose
    @SerializedName("departmentId")
    val departmentId: Int = 0,
    @Expose
    @SerializedName("departmentName")
    val departmentName: String? = "",
    @Expose
    @SerializedName("updatedBy")
    val updatedBy: String? = "",
    @Expose
    @SerializedName("updatedOn")
    val updatedOn: String? = "",

    var isSelected: Boolean = false
) : Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes values in constructor order and ignores the flags argument; a null string is written
     * as null and comes back as null.
     */
    override fun writeToParcel(out: Parcel, type: Int) {
        out.writeString(accountDisplayId)
        out.writeInt(accountId)
        out.writeInt(if (active) 1 else 0)
        out.writeString(companyDisplayId)
        out.writeInt(companyId)
        out.writeString(companyName)
        out.writeString(createdBy)
        out.writeString(createdOn)
        out.writeString(departmentDisplayId)
        out.writeInt(departmentId)
        out.writeString(departmentName)
        out.writeString(updatedBy)
        out.writeString(updatedOn)
        out.writeInt(if (isSelected) 1 else 0)

    }

    class Creator : Parcelable.Creator<Department> {
        /**
         * Reads values by position into the constructor, so each read must match the write at that
         * position; for example, the third value is an int that becomes active when it is not 0.
         */
        override fun createFromParcel(parcel: Parcel): Department {
            return Department(
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )

        }

        /**
         * Creates an array of the requested size, filled with nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<Department?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that exact name
         * when unparceling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Department> = Creator()
    }
}
