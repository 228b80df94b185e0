/*
 * Bundles ID token, clock drift and refresh token from login; absent JSON keys stay null.
 */
package com.velnetia.talbevan.model.login

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("idToken")
    var idToken: IdToken? = null,
    @SerializedName("clockDrift")
    var clockDrift: Int? = null,
    @SerializedName("refreshToken")
    var refreshToken: RefreshToken? = null
)
