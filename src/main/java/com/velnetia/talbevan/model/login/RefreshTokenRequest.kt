package com.velnetia.talbevan.model.login

import com.google.gson.annotations.SerializedName

/**
 * Body of users/refreshtoken.
 */
data class RefreshTokenRequest(
    @SerializedName("email")
    var email: String?,
    @SerializedName("refreshToken")
    var refreshToken: String?,
    @SerializedName("adUser")
    var adUser: Boolean
)
