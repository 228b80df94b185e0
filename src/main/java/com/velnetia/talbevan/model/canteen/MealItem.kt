/*
 * Meal line item with an id, a name and a quantity, mapped from JSON by Gson and nested inside a
 * CanteenRequest parcel. writeToParcel writes the three fields in order, and createFromParcel
 * reads them back in the same order. CanteenRequest relies on this fixed order to read its meal
 * list one item after another.
 */
package com.velnetia.talbevan.model.canteen

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class MealItem(
    @SerializedName("mealId")
    val mealId: Int,
    @SerializedName("itemName")
    val ItemName: String? = "",
    @SerializedName("qty")
    val qty: Int = 0
): Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(mealId)
        out.writeString(ItemName)
        out.writeInt(qty)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MealItem> {
        override fun createFromParcel(parcel: Parcel): MealItem = MealItem(
            parcel.readInt(),
            parcel.readString(),
            parcel.readInt()
        )
        override fun newArray(size: Int): Array<MealItem?> = arrayOfNulls(size)
    }
}
