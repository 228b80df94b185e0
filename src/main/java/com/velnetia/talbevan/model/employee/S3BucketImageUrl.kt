/*
 * Maps an image record from JSON through Gson and moves it through an Android Parcel. Every field
 * is marked @Expose, so it is kept when Gson leaves out fields that lack that annotation. The
 * nullable id needs a presence flag in the parcel, while the six strings go through writeString
 * and readString in constructor order. The CREATOR must read exactly what writeToParcel writes, in
 * the same order.
 */
package com.velnetia.talbevan.model.employee

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class S3BucketImageUrl(@field:Expose
                            @field:SerializedName("id")
                            val id: Int? = 0,
                            @field:Expose
                            @field:SerializedName("imageId")
                            val imageId: String? ="",
                            @field:Expose
                            @field:SerializedName("imageType")
                            val imageType: String? = "",
                            @field:Expose
                            @field:SerializedName("faceId")
                            val faceId: String? = "",
                            @field:Expose
                            @field:SerializedName("baseFilePath")
                            val baseFilePath: String? = "",
                            @field:Expose
                            @field:SerializedName("relativeFilePath")
                            val relativeFilePath: String? = "",
                            @field:Expose
                            @field:SerializedName("imageUrl")
                            val imageUrl: String? = ""
):Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 1 marks a present id, 0 marks null
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A smart cast makes id an Int here, because the null case took the other branch.
            parcel.writeInt(id)
        }
        parcel.writeString(imageId)
        parcel.writeString(imageType)
        parcel.writeString(faceId)
        parcel.writeString(baseFilePath)
        parcel.writeString(relativeFilePath)
        parcel.writeString(imageUrl)
    }

    override fun describeContents(): Int = 0
    
    companion object CREATOR : Parcelable.Creator<S3BucketImageUrl> {
        override fun createFromParcel(parcel: Parcel): S3BucketImageUrl {
            // Named arguments run in the order they are written, so the flag is read before the
            // id. A flag of 1 followed by 42 gives id 42, while a flag of 0 gives null and reads
            // no further int.
            return S3BucketImageUrl(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                imageId = parcel.readString(),
                imageType = parcel.readString(),
                faceId = parcel.readString(),
                baseFilePath = parcel.readString(),
                relativeFilePath = parcel.readString(),
                imageUrl = parcel.readString(),
            )
        }

        /**
         * Returns an empty array of the requested size for reading Parcelable arrays.
         */
        override fun newArray(size: Int): Array<S3BucketImageUrl?> {
            return arrayOfNulls(size)
        }
    }
}
