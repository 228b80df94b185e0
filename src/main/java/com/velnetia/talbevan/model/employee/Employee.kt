/*
 * Holds one employee record that Gson fills from JSON and that Android passes between components
 * as a Parcelable. The @SerializedName alternates let the same class read payloads that use other
 * key names, such as "employee_name" or "devices". writeToParcel writes every field in one fixed
 * order. Creator.createFromParcel reads them back in that same order, and the companion CREATOR is
 * the entry point Android uses to rebuild the object. Nested models write themselves into the same
 * parcel and are read back through their own CREATOR objects.
 */
package com.velnetia.talbevan.model.employee

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.velnetia.talbevan.model.company.Company
import com.velnetia.talbevan.model.department.Department
import com.velnetia.talbevan.model.designation.Designation
import com.velnetia.talbevan.model.device.Device
import com.velnetia.talbevan.model.holiday.HolidayCalendar
import com.velnetia.talbevan.model.location.Location
import com.velnetia.talbevan.model.shiftplan.ShiftPlan

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor.
 * Gson can use it, and keys missing from the JSON keep these defaults, such as "" for strings or
 * an empty device list.
 */
data class Employee(
    @Expose
    @SerializedName("id")
    val id: Int = 0,

    @Expose
    @SerializedName("accountId")
    val accountId: Int = 0,

    @Expose
    @SerializedName("accountDisplayId")
    val accountDisplayId: String? = "",

    @Expose
    @SerializedName(value = "firstName", alternate = ["employee_name"])
    val firstName: String? = "",

    @Expose
    @SerializedName("lastName")
    val lastName: String? = "",

    @Expose
    @SerializedName("fullName")
    val fullName: String? = "",

    @Expose
    @SerializedName("email")
    val email: String? = "",

    @Expose
    @SerializedName("phoneNumber")
    val phoneNumber: String? = "",

    @Expose
    @SerializedName(value = "empId", alternate = ["employee_id"])
    val empId: String? = "",

    @Expose
    @SerializedName("empSupervisor")
    val empSupervisor: Boolean = false,

    @Expose
    @SerializedName("aadhaarNumber")
    val aadhaarNumber: Long? = 0L,

    @Expose
    @SerializedName("in_time")
    val inTime: String? = "",

    @Expose
    @SerializedName("date")
    val date: String? = "",

    @Expose
    @SerializedName("s3BucketImage")
    val s3BucketImage: S3BucketImageUrl? = null,

    @Expose
    @SerializedName("s3BucketImageUrls")
    val s3BucketImageUrls: List<S3BucketImageUrl>? = null,

    @Expose
    @SerializedName("department")
    val department: Department? = null,

    @Expose
    @SerializedName("designation")
    val designation: Designation? = null,

    @Expose
    @SerializedName("location")
    val location: Location? = null,

    @Expose
    @SerializedName("company")
    val company: Company? = null,

    @Expose
    @SerializedName(value = "deviceList", alternate = ["devices"])
    val devices: List<Device>? = arrayListOf(),

    @Expose
    @SerializedName("holidayCalendar")
    val holidayCalendar: HolidayCalendar? = null,

    @Expose
    @SerializedName("shiftPlan")
    val shiftPlan: ShiftPlan? = null,

    @Expose
    @SerializedName(value = "joiningDate", alternate = ["dateOfJoining"])
    val dateOfJoining: String? = "",

    @Expose
    @SerializedName("updatedBy")
    val updatedBy: String? = "",

    @Expose
    @SerializedName("updatedOn")
    val updatedOn: String? = "",

    @Expose
    @SerializedName("active")
    val active: Boolean? = false
) : Parcelable {

    // Returns 0 because no field here holds a file descriptor or another special object that would
    // need flags.
    override fun describeContents(): Int = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order here is the wire format. Any field added, removed or moved must change
        // at the same position in Creator.createFromParcel, or every later read will take the
        // wrong bytes.
        parcel.writeInt(id)
        parcel.writeInt(accountId)
        parcel.writeString(accountDisplayId)
        parcel.writeString(firstName)
        parcel.writeString(lastName)
        parcel.writeString(fullName)
        parcel.writeString(email)
        parcel.writeString(phoneNumber)
        parcel.writeString(empId)
        // The Boolean is stored as an int, 1 for true and 0 for false. The reader turns any
        // nonzero value back into true.
        parcel.writeInt(if (empSupervisor) 1 else 0)
        // A null aadhaarNumber takes one int (0). A present one takes an int and a long, for
        // example 1 then 123456789012.
        if (aadhaarNumber == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeLong(aadhaarNumber)
        }
        parcel.writeString(inTime)
        parcel.writeString(date)
        if (s3BucketImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The nested object appends its own fields right after the flag. Its layout must match
            // what S3BucketImageUrl.CREATOR reads.
            s3BucketImage.writeToParcel(parcel, flags)
        }
        if (s3BucketImageUrls == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // A list is written as flag, size, then each element in turn. Two urls give 1, 2,
            // url1, url2. An empty list gives 1, 0, which keeps it distinct from null.
            parcel.writeInt(s3BucketImageUrls.size)
            for (url in s3BucketImageUrls) {
                url.writeToParcel(parcel, flags)
            }
        }
        if (department == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            department.writeToParcel(parcel, flags)
        }
        if (designation == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            designation.writeToParcel(parcel, flags)
        }
        if (location == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            location.writeToParcel(parcel, flags)
        }
        if (company == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            company.writeToParcel(parcel, flags)
        }
        // devices defaults to an empty list, but a null from JSON is written here as flag 0 and
        // read back as null, not as the default.
        if (devices == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(devices.size)
            for (device in devices) {
                device.writeToParcel(parcel, flags)
            }
        }
        if (holidayCalendar == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            holidayCalendar.writeToParcel(parcel, flags)
        }
        if (shiftPlan == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            shiftPlan.writeToParcel(parcel, flags)
        }
        parcel.writeString(dateOfJoining)
        parcel.writeString(updatedBy)
        parcel.writeString(updatedOn)
        // active has three states. Null writes 0. True writes 1, 1. False writes 1, 0.
        if (active == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (active) 1 else 0)
        }
    }

    // Rebuilds an Employee from the bytes written by writeToParcel.
    class Creator : Parcelable.Creator<Employee> {
        /**
         * Kotlin evaluates named arguments in the order they are written, not in the order of the
         * parameters. This listing order is therefore the read order and must mirror writeToParcel
         * line for line. Each flag int is read first, and only when it is nonzero is the payload
         * that follows read.
         */
        override fun createFromParcel(parcel: Parcel): Employee = Employee(
            id = parcel.readInt(),
            accountId = parcel.readInt(),
            accountDisplayId = parcel.readString(),
            firstName = parcel.readString(),
            lastName = parcel.readString(),
            fullName = parcel.readString(),
            email = parcel.readString(),
            phoneNumber = parcel.readString(),
            empId = parcel.readString(),
            empSupervisor = parcel.readInt() != 0,
            aadhaarNumber = if (parcel.readInt() == 0) null else parcel.readLong(),
            inTime = parcel.readString(),
            date = parcel.readString(),
            s3BucketImage = if (parcel.readInt() == 0) null else S3BucketImageUrl.CREATOR.createFromParcel(parcel),
            s3BucketImageUrls = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<S3BucketImageUrl>(size).apply {
                    // The list is presized to the count just read. repeat then reads exactly that
                    // many elements, so the parcel position lands on the next field.
                    repeat(size) { add(S3BucketImageUrl.CREATOR.createFromParcel(parcel)) }
                }
            },
            department = if (parcel.readInt() == 0) null else Department.CREATOR.createFromParcel(parcel),
            designation = if (parcel.readInt() == 0) null else Designation.CREATOR.createFromParcel(parcel),
            location = if (parcel.readInt() == 0) null else Location.CREATOR.createFromParcel(parcel),
            company = if (parcel.readInt() == 0) null else Company.CREATOR.createFromParcel(parcel),
            devices = if (parcel.readInt() == 0) null else parcel.readInt().let { size ->
                ArrayList<Device>(size).apply {
                    // Devices are rebuilt the same way as the url list, with each element decoded
                    // by Device.CREATOR from the current parcel position.
                    repeat(size) { add(Device.CREATOR.createFromParcel(parcel)) }
                }
            },
            holidayCalendar = if (parcel.readInt() == 0) null else HolidayCalendar.CREATOR.createFromParcel(parcel),
            shiftPlan = if (parcel.readInt() == 0) null else ShiftPlan.CREATOR.createFromParcel(parcel),
            dateOfJoining = parcel.readString(),
            updatedBy = parcel.readString(),
            updatedOn = parcel.readString(),
            active = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        )

        /**
         * Required by Parcelable.Creator. It returns an array of the given length with every slot
         * null.
         */
        override fun newArray(size: Int): Array<Employee?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Employee> = Creator()
    }
}
