/*
 * Canteen request record that Gson maps from JSON keys and that can be passed between Android
 * components as a Parcelable. writeToParcel flattens the fields in declaration order, and
 * CREATOR.createFromParcel reads them back in exactly that order, so the two must change together.
 * Each nullable number and the meal list are preceded by an Int flag: 0 for null, 1 for present.
 * Nested MealItem entries are written by their own writeToParcel.
 */
package com.velnetia.talbevan.model.canteen

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CanteenRequest(
    @SerializedName("id")
    val id: Long,
    @SerializedName("meals")
    val meals: String? = null,
    @SerializedName("status")
    var status: String? = "",
    @SerializedName("time")
    val time: Long? = 0L,
    @SerializedName("empName")
    val empName: String? = "",
    @SerializedName("accountId")
    val accountId: Int? = 0,
    @SerializedName("companyId")
    val companyId: Int,
    @SerializedName("devId")
    val devId: Int,
    @SerializedName("eId")
    val eId: Int,
    @SerializedName("empId")
    val empId: String? = "",
    @SerializedName("locationId")
    val locationId: Int,
    @SerializedName("createdBy")
    val createdBy: String? = "",
    @SerializedName("createdOn")
    val createdOn: String? = "",
    @SerializedName("updatedBy")
    val updatedBy: String? = "",
    @SerializedName("updatedOn")
    val updatedOn: String? = "",
    var mealsList: List<MealItem>? = null
): Parcelable {

    /**
     * Field order here is the wire format, so adding or moving a write without the matching read
     * shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(meals)
        out.writeString(status)
        // A flag of 0 means null and nothing more is written, so the reader must check the flag
        // before reading a Long.
        if(time == null) {
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeLong(time)
        }
        out.writeString(empName)
        if(accountId == null) {
            out.writeInt(0)
        }else {
            out.writeInt(1)
            out.writeInt(accountId)
        }
        out.writeInt(companyId)
        out.writeInt(devId)
        out.writeInt(eId)
        out.writeString(empId)
        out.writeInt(locationId)
        out.writeString(createdBy)
        out.writeString(createdOn)
        out.writeString(updatedBy)
        out.writeString(updatedOn)
        // Copied to a local because mealsList is a var, so the null check can smart-cast it.
        val mealsList = this.mealsList
        if(mealsList == null) {
            out.writeInt(0)
        }else {
            out.writeInt(1)
            // The count comes before the items; for example, two meals give flag 1, count 2, then
            // two MealItem records.
            out.writeInt(mealsList.size)
            mealsList.forEach {
                it.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CanteenRequest> {
        /**
         * Arguments follow the constructor's positional order, and mealsList is filled last; a
         * flag of 0 leaves it null.
         */
        override fun createFromParcel(parcel: Parcel): CanteenRequest = CanteenRequest(
            parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else ArrayList<MealItem>().apply { repeat(parcel.readInt()) { add(MealItem.CREATOR.createFromParcel(parcel)) } }
        )
        override fun newArray(size: Int): Array<CanteenRequest?> = arrayOfNulls(size)
    }
}
