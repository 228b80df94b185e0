/*
 * Describes an app version record for Gson; every property carries @Expose and a serialized name
 * equal to its own, so it stays included when Gson skips unexposed fields.
 */
package com.velnetia.talbevan.model.appversion

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Only id, mandatory and versionCode have no defaults, so direct construction must supply them.
 */
data class AppVersion(
    @Expose
    @SerializedName("appVersion")
    val appVersion: String? = "",
    @Expose
    @SerializedName("createdOn")
    val createdOn: String? = "",
    @Expose
    @SerializedName("id")
    val id: Int,
    @Expose
    @SerializedName("mandatory")
    val mandatory: Boolean,
    @Expose
    @SerializedName("type")
    val type: String? = "",
    @Expose
    @SerializedName("updatedOn")
    val updatedOn: String? = "",
    @Expose
    @SerializedName("versionCode")
    val versionCode: Int,
    @Expose
    @SerializedName("versionName")
    val versionName: String? = ""
)
