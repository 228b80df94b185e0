/*
 * Pairs a raw JWT string with its decoded claims for Gson mapping.
 */
package com.velnetia.talbevan.model.login

import com.google.gson.annotations.SerializedName

data class IdToken(
    @SerializedName("jwtToken")
    var jwtToken: String? = null,
    @SerializedName("payload")
    var payload: Payload? = null
)
