/*
 * Holds one leave type as Gson reads it from JSON, and carries it between Android components as a
 * Parcelable. writeToParcel writes the fields in constructor order, and Creator.createFromParcel
 * reads them back by position into the constructor, so the two must change together. Strings go
 * through writeString and readString, which keep null as null, while nullable numbers and flags
 * carry a leading marker int.
 */
package com.velnetia.talbevan.model.leave

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A leave type with the rules ApplyLeave checks: the per-request cap, negative balance and the
 * date limits. The field order written in writeToParcel and read in Creator must stay the same.
 */
data class LeaveType(
    @SerializedName(value = "id")
    val id: Int = 0,
    @SerializedName(value = "leaveName")
    val leaveName: String? = "",
    @SerializedName(value = "unit")
    val unit: String? = "",
    @SerializedName(value = "category")
    val category: String? = "",
    @SerializedName(value = "maxLeavePerRequest")
    val maxLeavePerRequest: Float? = null,
    @SerializedName(value = "negativeBalanceReq")
    val negativeBalanceReq: Boolean? = false,
    @SerializedName(value = "negativeBalanceType")
    val negativeBalanceType: String? = "",
    @SerializedName(value = "negativeBalanceCount")
    val negativeBalanceCount: Float? = null,
    @SerializedName(value = "requestInAdvance")
    val requestInAdvance: Boolean? = false,
    @SerializedName(value = "requestInAdvanceDays")
    val requestInAdvanceDays: Int? = null,
    @SerializedName(value = "requestInAdvanceTime")
    val requestInAdvanceTime: String? = "",
    @SerializedName(value = "requestLimitBack")
    val requestLimitBack: Boolean? = false,
    @SerializedName(value = "requestLimitBackDay")
    val requestLimitBackDay: Float? = null,
    @SerializedName(value = "requestLimitForward")
    val requestLimitForward: Boolean? = false,
    @SerializedName(value = "requestLimitForwardDay")
    val requestLimitForwardDay: Float? = null
) : Parcelable {

    // Nullable numbers and flags are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(leaveName)
        out.writeString(unit)
        out.writeString(category)
        writeFloat(out, maxLeavePerRequest)
        writeBoolean(out, negativeBalanceReq)
        out.writeString(negativeBalanceType)
        writeFloat(out, negativeBalanceCount)
        writeBoolean(out, requestInAdvance)
        // The same marker scheme, inline, for the one nullable Int: requestInAdvanceDays 3 writes
        // 1 then 3, while null writes only 0.
        if (requestInAdvanceDays == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(requestInAdvanceDays) }
        out.writeString(requestInAdvanceTime)
        writeBoolean(out, requestLimitBack)
        writeFloat(out, requestLimitBackDay)
        writeBoolean(out, requestLimitForward)
        writeFloat(out, requestLimitForwardDay)
    }

    private fun writeFloat(out: Parcel, value: Float?) {
        // For example, 2.5 writes the int 1 and then the float 2.5, while null writes a single 0
        // and nothing else; readFloat mirrors this.
        if (value == null) out.writeInt(0) else { out.writeInt(1); out.writeFloat(value) }
    }

    private fun writeBoolean(out: Parcel, value: Boolean?) {
        // true is written as 1,1, false as 1,0 and null as a lone 0, so null stays distinct from
        // false.
        if (value == null) out.writeInt(0) else { out.writeInt(1); out.writeInt(if (value) 1 else 0) }
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so there are no content flags.
        return 0
    }

    class Creator : Parcelable.Creator<LeaveType> {
        override fun createFromParcel(parcel: Parcel): LeaveType {
            // Arguments are read in the exact order writeToParcel wrote them, and Kotlin evaluates
            // them left to right, which keeps the reads in step. The inline readInt pair restores
            // requestInAdvanceDays.
            return LeaveType(
                parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(),
                readFloat(parcel), readBoolean(parcel), parcel.readString(), readFloat(parcel),
                readBoolean(parcel), if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(), readBoolean(parcel), readFloat(parcel), readBoolean(parcel),
                readFloat(parcel)
            )
        }

        private fun readFloat(parcel: Parcel): Float? = if (parcel.readInt() == 0) null else parcel.readFloat()

        /**
         * Any non-zero value after the marker reads as true.
         */
        private fun readBoolean(parcel: Parcel): Boolean? = if (parcel.readInt() == 0) null else parcel.readInt() != 0

        override fun newArray(size: Int): Array<LeaveType?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeaveType> = Creator()
    }
}
