/*
 * Gson fills these nested classes by their SerializedName keys. Any key missing from the JSON
 * leaves its field null, so callers must check each level down to token.
 */
package com.velnetia.talbevan.model.login

import com.google.gson.annotations.SerializedName

/**
 * Answer of users/refreshtoken: the new token is data.authenticationResult.token when success is
 * true.
 */
data class RefreshTokenResponse(
    @SerializedName("success")
    var success: Boolean? = null,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: Data? = null
) {
    data class Data(
        @SerializedName("authenticationResult")
        var authenticationResult: AuthenticationResult? = null
    )

    data class AuthenticationResult(
        @SerializedName("token")
        var token: String? = null
    )
}
