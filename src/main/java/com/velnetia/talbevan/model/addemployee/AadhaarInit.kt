/*
 * Groups five nullable string fields bound to snake_case JSON keys; each defaults to an empty
 * string, so code building an instance may pass any subset by name.
 */
package com.velnetia.talbevan.model.addemployee

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class AadhaarInit(
    @SerializedName("id")
    @Expose
    val id: String? = "",

    @SerializedName("env")
    @Expose
    val env: String? = "",
    @SerializedName("webhook_security_key")
    @Expose
    val webhook_security_key: String? = "",
    @SerializedName("face_match")
    @Expose
    val face_match: String? = "",
    @SerializedName("response_url")
    @Expose
    val response_url: String? = ""
    )
