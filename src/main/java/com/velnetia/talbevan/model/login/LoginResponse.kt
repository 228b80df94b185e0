/*
 * Generic login reply envelope: success defaults false, data holds type T or null.
 */
package com.velnetia.talbevan.model.login

import com.google.gson.annotations.SerializedName

data class LoginResponse<T>(
    @SerializedName("success")
    var success: Boolean=false,
    @SerializedName("message")
    var message: String? = null,
    @SerializedName("data")
    var data: T? = null
)
