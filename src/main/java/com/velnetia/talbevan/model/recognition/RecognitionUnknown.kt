/*
 * Holds a flat record of strings, a nullable flag and a nullable transaction id, filled by Gson
 * from the serialized names and passed between Android components as a Parcelable. The parcel
 * layout is purely positional. writeToParcel writes the fields in constructor order, and
 * createFromParcel reads them back in that same order. Adding, removing or reordering a property
 * therefore means changing both methods together.
 */
package com.velnetia.talbevan.model.recognition

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * employeeId and empId are separate properties: JSON key "empId" or "employee_id" fills
 * employeeId, whereas "emp_id" fills empId.
 */
data class RecognitionUnknown(
    @Expose
    @SerializedName(value = "empId", alternate = ["employee_id"])
    val employeeId: String? = "",
    
    @Expose
    @SerializedName("date")
    val date: String? = null,
    
    @Expose
    @SerializedName("formattedDate")
    val formattedDate: String? = null,
    
    @Expose
    @SerializedName("in_time")
    val inTime: String? = "",
    
    @Expose
    @SerializedName("in_timeData")
    val inTimeData: String? = "",
    
    @Expose
    @SerializedName("emp_id")
    val empId: String? = "",
    
    @Expose
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    
    @Expose
    @SerializedName("relativeFilePath")
    val relativeFilePath: String? = null,
    
    @Expose
    @SerializedName("location_name")
    val locationName: String? = "",
    
    @Expose
    @SerializedName("device_name")
    val deviceName: String? = null,
    
    @Expose
    @SerializedName("type")
    val type: String? = null,
    
    @Expose
    @SerializedName("unknownUpdateFlag")
    val unknownUpdateFlag: Boolean? = false,
    
    @Expose
    @SerializedName("unknownTransactionId")
    val unknownTransactionId: Int? = 0,
    
    @Expose
    @SerializedName("deviceId")
    val deviceId: String? = ""
) : Parcelable {
    
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(employeeId)
        parcel.writeString(date)
        parcel.writeString(formattedDate)
        parcel.writeString(inTime)
        parcel.writeString(inTimeData)
        parcel.writeString(empId)
        parcel.writeString(imageUrl)
        parcel.writeString(relativeFilePath)
        parcel.writeString(locationName)
        parcel.writeString(deviceName)
        parcel.writeString(type)
        
        // The nullable Boolean is written as a presence marker and then the value, so null becomes
        // a lone 0 while false becomes 1 then 0, which lets createFromParcel restore null.
        unknownUpdateFlag?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
        
        // The id uses the same scheme: 42 is written as 1 then 42, and null as a lone 0.
        unknownTransactionId?.let {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        
        parcel.writeString(deviceId)
    }
    
    override fun describeContents(): Int = 0
    
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecognitionUnknown> {
            // Each inline if reads the marker first, consuming two ints when a value is present
            // and one when it is null.
            override fun createFromParcel(parcel: Parcel): RecognitionUnknown {
                return RecognitionUnknown(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString()
                )
            }
            
            // Returns an all-null array of the requested size for Parcel to fill.
            override fun newArray(size: Int): Array<RecognitionUnknown?> {
                return arrayOfNulls(size)
            }
        }
    }
}
