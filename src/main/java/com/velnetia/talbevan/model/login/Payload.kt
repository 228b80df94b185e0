/*
 * Maps the decoded claims of an ID token, as carried in IdToken.payload, to Kotlin properties.
 * Each property reads the JSON key named in its SerializedName, which may contain colons and
 * differ from the property name, so a property can be renamed freely while its key string must
 * match the token.
 */
package com.velnetia.talbevan.model.login

import com.google.gson.annotations.SerializedName

/**
 * Every claim, including exp, iat and auth_time, is held as a nullable String; ad_user alone is a
 * Boolean defaulting to false.
 */
data class Payload(
    @SerializedName("custom:usertype")
    var customUsertype: String? = null,
    @SerializedName("sub")
    var sub: String? = null,
    @SerializedName("email_verified")
    var emailVerified: String? = null,
    @SerializedName("ad_user")
    var aldapUser: Boolean? = false,
    @SerializedName("iss")
    var iss: String? = null,
    @SerializedName("cognito:username")
    var cognitoUsername: String? = null,
    @SerializedName("custom:X-CompanyID")
    var customXCompanyID: String? = null,
    @SerializedName("custom:X-AccountID")
    var customXAccountID: String? = null,
    @SerializedName("aud")
    var aud: String? = null,
    @SerializedName("event_id")
    var eventId: String? = null,
    @SerializedName("token_use")
    var tokenUse: String? = null,
    @SerializedName("auth_time")
    var authTime: String? = null,
    @SerializedName("custom:isadmin")
    var customIsadmin: String? = null,
    @SerializedName("custom:X-LocationID")
    var customXLocationID: String? = null,
    @SerializedName("exp")
    var exp: String? = null,
    @SerializedName("iat")
    var iat: String? = null,
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("custom:empuserId")
    var customUserId: String? = null
)
