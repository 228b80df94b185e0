/*
 * Holds the signed-in user's profile, account flags and feature settings in one immutable record
 * that Gson fills from a JSON object, with each property bound to its JSON key through
 * @SerializedName.
 */
package com.velnetia.talbevan.model.user

import com.google.gson.annotations.SerializedName

/**
 * Kotlin defaults such as "", false and planId 15 take effect only when the constructor is called
 * directly. The class has no no-argument constructor, so when Gson builds it from JSON, a missing
 * key leaves the property at null, false or 0. That can happen even for non-null types like email
 * or companies. As a data class, equals, hashCode and copy cover every property. userFeatures is
 * the only var, so it can be replaced after the object is built.
 */
data class LoginUser(
    @SerializedName("account")
    val account: Int,
    @SerializedName("accountDisplayId")
    val accountDisplayId: String? = "",
    @SerializedName("accountName")
    val accountName: String? = "",
    @SerializedName("accountType")
    val accountType: String? = "",
    @SerializedName("active")
    val active: Boolean,
    @SerializedName("admin")
    val admin: Boolean,
    @SerializedName("city")
    val city: String? = "",
    @SerializedName("companies")
    val companies: List<Any>,
    @SerializedName("createdOn")
    val createdOn: String? = "",
    @SerializedName("disable")
    val disable: Boolean,
    @SerializedName("email")
    val email: String,
    @SerializedName("emailNotification")
    val emailNotification: Boolean,
    @SerializedName("firstName")
    val firstName: String? = "",
    @SerializedName("fullAddress")
    val fullAddress: String? = "",
    @SerializedName("fullName")
    val fullName: String? = "",
    @SerializedName("id")
    val id: Int,
    @SerializedName("imageUrl")
    val imageUrl: String? = "",
    @SerializedName("lastName")
    val lastName: String? = "",
    @SerializedName("locationIds")
    val locationIds: String? = "",
    @SerializedName("locationPrivilege")
    val locationPrivilege: Boolean,
    @SerializedName("locations")
    val locations: List<Any>,
    @SerializedName("maxShiftHr")
    val maxShiftHr: Int,
    @SerializedName("phoneNumber")
    val phoneNumber: String? = "",
    @SerializedName("planId")
    val planId: Int? = 15,
    @SerializedName("postalCode")
    val postalCode: Int,
    @SerializedName("relativeFilePath")
    val relativeFilePath: String? = "",
    @SerializedName("smsNotification")
    val smsNotification: Boolean,
    @SerializedName("state")
    val state: String? = "",
    @SerializedName("updatedOn")
    val updatedOn: String? = "",
    @SerializedName("userName")
    val userName: String? = "",
    @SerializedName("allowAdhaar") val aadhaarPermission: Boolean = false,
    @SerializedName("leaveApprovalAllowed") val leaveApprovalAllowed: Boolean? = false,
    @SerializedName("leaveOTPEnabled") val leaveOTPEnabled: Boolean? = false,
    @SerializedName("canteenUser") val isCanteenUser: Boolean? = false,
    @SerializedName("mobileAdminUserFeature") var userFeatures: UserFeatures? = null
)
