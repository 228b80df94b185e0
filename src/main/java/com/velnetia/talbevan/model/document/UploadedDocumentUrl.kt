/*
 * Describes an uploaded document's link and file details, filled by Gson from JSON and passed
 * between Android components as a Parcelable. Gson reads docUri from either a docUri or a url key.
 * Parceling writes all seven strings in constructor order, and the CREATOR reads them back by
 * position, so both sides must change together.
 */
package com.velnetia.talbevan.model.document

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class UploadedDocumentUrl(

	@field:SerializedName("baseFilePath")
	val baseFilePath: String? = "",

	@field:SerializedName(value = "docUri", alternate = ["url"])
	val docUri: String? = "",

	@field:SerializedName("relativeFilePath")
	val relativeFilePath: String? = "",

    @field:SerializedName("type")
	var type: String? = "",

    @field:SerializedName("fileName")
    var fileName: String? = "",

    @field:SerializedName("fileSize")
    var fileSize: String? = "",

    // The link's extension with its dot (".pdf"), which decides how the document opens.
    var extension: String? = ""
) : Parcelable {

	/**
	 * Every field is nullable, so a null string comes back out of the parcel as null.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(baseFilePath)
		parcel.writeString(docUri)
		parcel.writeString(relativeFilePath)
		parcel.writeString(type)
        parcel.writeString(fileName)
        parcel.writeString(fileSize)
        parcel.writeString(extension)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<UploadedDocumentUrl> {
			override fun createFromParcel(parcel: Parcel): UploadedDocumentUrl {
				// The argument order must match the write order in writeToParcel.
				return UploadedDocumentUrl(
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString(),
					parcel.readString()
				)
			}

			override fun newArray(size: Int): Array<UploadedDocumentUrl?> {
				return arrayOfNulls(size)
			}
		}
	}
}
