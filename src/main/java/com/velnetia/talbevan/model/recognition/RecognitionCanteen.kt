/*
 * A Gson-mapped record of one canteen recognition entry that Android can also pass between
 * components through a Parcel. The secondary constructor and writeToParcel must mirror each other
 * field by field. Each nullable number is written as a 1/0 presence flag and then its value, and
 * strings go through writeString. The image list is written as a flag, a count, then each item
 * through its own writeToParcel.
 */
package com.velnetia.talbevan.model.recognition

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velnetia.talbevan.model.employee.S3BucketImageUrl

data class RecognitionCanteen(
    @Expose
    @SerializedName("eId") val eId: Long? = 0,
    @Expose
    @SerializedName("empId") val empId: String? = "",
    @Expose
    @SerializedName("empName") val empName: String? = "",
    @Expose
    @SerializedName("itemId") val itemId: String? = null,
    @Expose
    @SerializedName("itemName") val itemName: String? = null,
    @Expose
    @SerializedName("type") val type: String? = "",
    @Expose
    @SerializedName("prev") val prev: String? = "",
    @Expose
    @SerializedName("usedCount") val usedCount: String? = "",
    @Expose
    @SerializedName("time") val time: Long? = 0,
    @Expose
    @SerializedName("devId") val devId: Int? = 0,
    @Expose
    @SerializedName("locId") val locId: Int? = 0,
    @Expose
    @SerializedName("imgUrls") val s3BucketImageUrls: List<S3BucketImageUrl>? = null
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them, so reordering or adding a field
     * on only one side shifts every later read.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readLong() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readLong() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) {
            // Size followed by the items, without per-item null markers
            val size = parcel.readInt()
            // Example: two URLs are stored as 1, 2, item, item. An empty list is stored as 1, 0
            // and comes back as an empty list, not null.
            val list = ArrayList<S3BucketImageUrl>(size)
            for (i in 0 until size) {
                // Each item is rebuilt with S3BucketImageUrl's CREATOR, matching the per-item
                // writeToParcel call in writeToParcel.
                list.add(S3BucketImageUrl.CREATOR.createFromParcel(parcel))
            }
            list
        } else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks null, so the reader restores null rather than the default 0.
        if (eId != null) {
            parcel.writeInt(1)
            parcel.writeLong(eId)
        } else {
            parcel.writeInt(0)
        }
        // writeString accepts null, so the string fields need no presence flag.
        parcel.writeString(empId)
        parcel.writeString(empName)
        parcel.writeString(itemId)
        parcel.writeString(itemName)
        parcel.writeString(type)
        parcel.writeString(prev)
        parcel.writeString(usedCount)
        if (time != null) {
            parcel.writeInt(1)
            parcel.writeLong(time)
        } else {
            parcel.writeInt(0)
        }
        if (devId != null) {
            parcel.writeInt(1)
            parcel.writeInt(devId)
        } else {
            parcel.writeInt(0)
        }
        if (locId != null) {
            parcel.writeInt(1)
            parcel.writeInt(locId)
        } else {
            parcel.writeInt(0)
        }
        if (s3BucketImageUrls != null) {
            parcel.writeInt(1)
            parcel.writeInt(s3BucketImageUrls.size)
            // Items are written in index order, so the reader rebuilds the list in the same order.
            for (i in s3BucketImageUrls.indices) {
                s3BucketImageUrls[i].writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        // Zero declares that the parcel holds no file descriptors.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecognitionCanteen> {
            override fun createFromParcel(parcel: Parcel): RecognitionCanteen {
                return RecognitionCanteen(parcel)
            }

            override fun newArray(size: Int): Array<RecognitionCanteen?> {
                return arrayOfNulls(size)
            }
        }
    }
}
