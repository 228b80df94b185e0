/*
 * Holds one employee record for recognition screens: Gson fills it from JSON through the
 * SerializedName keys, and Android passes it between components as a Parcelable. writeToParcel and
 * the private Parcel constructor share one byte layout, with fields in constructor order. Each
 * nullable nested object is preceded by an int flag (1 present, 0 null), and the image list also
 * carries its size after the flag. Any field added, removed or reordered must change both methods
 * in step, or every later value is read from the wrong position.
 */
package com.velnetia.talbevan.model.recognition

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.employee.S3BucketImageUrl

/**
 * Two properties carry similar ids: employeeId is filled from JSON key "empId" or its alternate
 * "employee_id", while empId is filled only from "emp_id".
 */
data class RecognitionEmployee(
    @SerializedName("id")
    @Expose
    val id: Int = 0,

    @SerializedName(value = "empId", alternate = ["employee_id"])
    @Expose
    val employeeId: String? = "",

    @SerializedName("emp_id")
    @Expose
    val empId: String? = "",

    @SerializedName("employee_name")
    @Expose
    val employeeName: String? = "",

    @SerializedName("email")
    @Expose
    val email: String? = "",

    @SerializedName("phoneNumber")
    @Expose
    val phoneNumber: String? = "",

    @SerializedName("s3BucketImage")
    @Expose
    val s3BucketImage: S3BucketImageUrl? = null,

    @SerializedName("s3BucketImageUrls")
    @Expose
    val s3BucketImageUrls: List<S3BucketImageUrl>? = null,

    @SerializedName("supervisor_name")
    @Expose
    val supervisorName: String? = "",

    @SerializedName("departmentName")
    @Expose
    val departmentName: String? = null,

    @SerializedName("designationName")
    @Expose
    val designationName: String? = null,

    @SerializedName("companyName")
    @Expose
    val companyName: String? = null,

    @SerializedName("shiftPlanName")
    @Expose
    val shiftPlanName: String? = null,

    @SerializedName("deviceId")
    @Expose
    val deviceId: String? = "",

    @SerializedName("deviceName")
    @Expose
    val deviceName: String? = "",

    @SerializedName("department")
    @Expose
    val department: Department? = null,

    @SerializedName("location")
    @Expose
    val location: String? = "",

    @SerializedName("in_time")
    @Expose
    val inTime: String? = "",

    @SerializedName("out_time")
    @Expose
    val outTime: String? = "",

    @SerializedName("duration")
    @Expose
    val duration: String? = "",

    @SerializedName("date")
    @Expose
    val date: String? = null,

    @SerializedName("mode")
    @Expose
    val mode: String? = "",

    @SerializedName("type")
    @Expose
    val type: String? = "",

    @SerializedName("sortKey")
    @Expose
    val sortKey: String? = "",

    @SerializedName("source")
    @Expose
    val source: String? = "",

    @SerializedName("createdOn")
    @Expose
    val createdOn: String? = null,

    @SerializedName("joiningDate")
    @Expose
    val joiningDate: String? = null,

    @SerializedName("updatedBy")
    @Expose
    val updatedBy: String? = ""

) : Parcelable {

    // The arguments are positional and must match both the primary constructor's parameter order
    // and the write order in writeToParcel. Each readInt flag is consumed before the nested object
    // it guards, so a null object costs only that int.
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) S3BucketImageUrl.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            // The size is read only when the flag was 1. Two URLs, for example, appear in the
            // stream as 1, 2, then the two URL payloads.
            val size = parcel.readInt()
            val list = mutableListOf<S3BucketImageUrl>()
            // Each element is rebuilt by the S3BucketImageUrl creator, so this loop depends on
            // that class reading exactly what its own writeToParcel wrote.
            repeat(size) { list.add(S3BucketImageUrl.CREATOR.createFromParcel(parcel)) }
            list
        } else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) Department.CREATOR.createFromParcel(parcel) else null,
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
        parcel.readString(),
    )

    // flags is passed unchanged to the nested writeToParcel calls.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(employeeId)
        parcel.writeString(empId)
        parcel.writeString(employeeName)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)

        // The presence flag lets the reader tell a missing image from a written one, because the
        // nested object has no null marker of its own.
        if (s3BucketImage != null) {
            parcel.writeInt(1)
            s3BucketImage.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        if (s3BucketImageUrls != null) {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and comes back as an empty list, not null, so the two
            // cases stay distinct across the parcel.
            parcel.writeInt(s3BucketImageUrls.size)
            for (url in s3BucketImageUrls) {
                url.writeToParcel(parcel, flags)
            }
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(supervisorName)
        parcel.writeString(departmentName)
        parcel.writeString(designationName)
        parcel.writeString(companyName)
        parcel.writeString(shiftPlanName)
        parcel.writeString(deviceId)
        parcel.writeString(deviceName)

        // Department uses the same 1/0 presence flag, read back by Department.CREATOR.
        if (department != null) {
            parcel.writeInt(1)
            department.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }

        // writeString accepts null and readString returns it, so the nullable strings keep null
        // versus "" across the round trip.
        parcel.writeString(location)
        parcel.writeString(inTime)
        parcel.writeString(outTime)
        parcel.writeString(duration)
        parcel.writeString(date)
        parcel.writeString(mode)
        parcel.writeString(type)
        parcel.writeString(sortKey)
        parcel.writeString(source)
        parcel.writeString(createdOn)
        parcel.writeString(joiningDate)
        parcel.writeString(updatedBy)
    }

    // Returns 0 because nothing written here is a file descriptor.
    override fun describeContents(): Int = 0

    // Android finds a Parcelable's creator through the static field named CREATOR, which this
    // named companion object provides.
    companion object CREATOR : Parcelable.Creator<RecognitionEmployee> {
        override fun createFromParcel(parcel: Parcel): RecognitionEmployee = RecognitionEmployee(parcel)
        /**
         * The array starts filled with nulls, which is why its element type is nullable.
         */
        override fun newArray(size: Int): Array<RecognitionEmployee?> = arrayOfNulls(size)
    }
}
