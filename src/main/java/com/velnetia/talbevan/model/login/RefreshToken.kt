package com.velnetia.talbevan.model.login

import com.google.gson.annotations.SerializedName

/**
 * The refresh token of a sign-in, sent back in users/refreshtoken.
 */
data class RefreshToken(
    @SerializedName("token")
    var token: String? = null
)
