/*
 * Parcelable employee status option with a selectable flag, written to the parcel as a string
 * followed by two ints.
 */
package com.velnetia.talbevan.model.employee

import android.os.Parcel
import android.os.Parcelable

data class EmployeeStatus(
    val statusName:String= "",
    val status:Int= 0,
    var isSelected:Boolean= false
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(statusName)
        parcel.writeInt(status)
        // The flag travels as an int, and the reader takes any nonzero value as true.
        parcel.writeInt(if (isSelected) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EmployeeStatus> {
        /**
         * readString()!! throws on a null string, and writeToParcel never writes one because
         * statusName is non-null.
         */
        override fun createFromParcel(parcel: Parcel): EmployeeStatus {
            return EmployeeStatus(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt() !=0
            )
        }

        override fun newArray(size: Int): Array<EmployeeStatus?> {
            return arrayOfNulls(size)
        }
    }

}
