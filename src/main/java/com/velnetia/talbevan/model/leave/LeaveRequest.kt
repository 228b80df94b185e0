/*
 * Holds one leave request as read from JSON through the Gson keys named in each @SerializedName,
 * and lets it be passed between Android components as a Parcelable. writeToParcel writes the
 * fields in a fixed order, and Creator.createFromParcel reads them back in exactly that order. A
 * Parcel stores no field names, so the two methods must be changed together. Nested LeaveType and
 * S3BucketImageUrl values are written by their own writeToParcel and rebuilt by their own CREATOR.
 */
package com.velnetia.talbevan.model.leave

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.velnetia.talbevan.model.employee.S3BucketImageUrl

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor on the JVM;
 * fields missing from the JSON can then keep these defaults. Note that employeeName maps to the
 * key "empName".
 */
data class LeaveRequest(
    @SerializedName(value = "id")
    val id: Int = 0,
    @SerializedName(value = "empId")
    val empId: Int = 0,
    @SerializedName(value = "leaveType")
    val leaveType: LeaveType? = null,
    @SerializedName(value = "empDisplayId")
    val empDisplayId: String? = "",
    @SerializedName(value = "empName")
    val employeeName: String? = "",
    @SerializedName(value = "firstName")
    val firstName: String? = "",
    @SerializedName(value = "lastName")
    val lastName: String? = "",
    @SerializedName(value = "status")
    val status: String? = "",
    @SerializedName(value = "remarks")
    val remarks: String? = "",
    @SerializedName(value = "startDate")
    val startDate: String? = "",
    @SerializedName(value = "endDate")
    val endDate: String? = "",
    @SerializedName(value = "daysCount")
    val daysCount: Float? = 0f,
    @SerializedName(value = "mobileNumber")
    val mobileNumber: String? = "",
    @SerializedName(value = "createdOn")
    val createdOn: String? = "",
    @SerializedName(value = "adminRemarks")
    val adminRemarks: String? = "",
    @SerializedName(value = "startLeaveUnit")
    val startLeaveUnit: String? = "",
    @SerializedName(value = "endLeaveUnit")
    val endLeaveUnit: String? = "",
    @SerializedName(value = "leaveDocumentUrl")
    val leaveDocumentUrl: String? = "",
    @SerializedName(value = "s3BucketImageUrls")
    val s3BucketImageUrls: List<S3BucketImageUrl>? = null,
    @SerializedName(value = "otpToEmp")
    val otpToEmp: Boolean? = false
) : Parcelable {

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        // id and empId are non-null Ints, so they are written directly with no presence flag.
        out.writeInt(id)
        out.writeInt(empId)
        if (leaveType == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The nested object is written inline with the same flags rather than through
            // writeParcelable, so the reader must call LeaveType.CREATOR directly at this exact
            // position.
            leaveType.writeToParcel(out, flags)
        }
        // writeString handles null itself, and readString returns it as null, so these String?
        // fields need no flag of their own.
        out.writeString(empDisplayId)
        out.writeString(employeeName)
        out.writeString(firstName)
        out.writeString(lastName)
        out.writeString(status)
        out.writeString(remarks)
        out.writeString(startDate)
        out.writeString(endDate)
        if (daysCount == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeFloat(daysCount)
        }
        out.writeString(mobileNumber)
        out.writeString(createdOn)
        out.writeString(adminRemarks)
        out.writeString(startLeaveUnit)
        out.writeString(endLeaveUnit)
        out.writeString(leaveDocumentUrl)
        if (s3BucketImageUrls == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The count goes before the elements so the reader knows how many to read; for
            // example, two URLs write 1, 2 and then two element blocks.
            out.writeInt(s3BucketImageUrls.size)
            for (url in s3BucketImageUrls) {
                url.writeToParcel(out, flags)
            }
        }
        if (otpToEmp == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The Boolean is stored as an int, so a present false writes 1 followed by 0.
            out.writeInt(if (otpToEmp) 1 else 0)
        }
    }

    // 0 means the parcel holds no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<LeaveRequest> {
        override fun createFromParcel(parcel: Parcel): LeaveRequest {
            val id = parcel.readInt()
            val empId = parcel.readInt()
            val leaveType = if (parcel.readInt() == 0) null else LeaveType.CREATOR.createFromParcel(parcel)
            val empDisplayId = parcel.readString()
            val employeeName = parcel.readString()
            val firstName = parcel.readString()
            val lastName = parcel.readString()
            val status = parcel.readString()
            val remarks = parcel.readString()
            val startDate = parcel.readString()
            val endDate = parcel.readString()
            // The flag is read first; the float is read only when the flag is 1, which mirrors the
            // writer.
            val daysCount = if (parcel.readInt() == 0) null else parcel.readFloat()
            val mobileNumber = parcel.readString()
            val createdOn = parcel.readString()
            val adminRemarks = parcel.readString()
            val startLeaveUnit = parcel.readString()
            val endLeaveUnit = parcel.readString()
            val leaveDocumentUrl = parcel.readString()
            val s3BucketImageUrls: ArrayList<S3BucketImageUrl>?
            if (parcel.readInt() == 0) {
                s3BucketImageUrls = null
            } else {
                val size = parcel.readInt()
                // The size read from the parcel is used only as the initial capacity; the loop
                // then adds exactly that many elements.
                s3BucketImageUrls = ArrayList(size)
                for (i in 0 until size) {
                    s3BucketImageUrls.add(S3BucketImageUrl.CREATOR.createFromParcel(parcel))
                }
            }
            // Any nonzero stored value becomes true.
            val otpToEmp = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            // Arguments are passed by position, so their order must match the constructor's
            // parameter order.
            return LeaveRequest(
                id, empId, leaveType, empDisplayId, employeeName, firstName, lastName, status, remarks,
                startDate, endDate, daysCount, mobileNumber, createdOn, adminRemarks, startLeaveUnit,
                endLeaveUnit, leaveDocumentUrl, s3BucketImageUrls, otpToEmp
            )
        }

        override fun newArray(size: Int): Array<LeaveRequest?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaveRequest> = Creator()
    }
}
