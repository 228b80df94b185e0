package com.velnetia.talbevan.model.notification

import com.google.gson.annotations.SerializedName

/**
 * The "payload" JSON of a data push: a link notification, or a canteen request when the title
 * contains "Canteen Request".
 */
data class AppNotification(
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("link")
    val link: String? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("canteenReqId")
    val canteenReqId: Int = 0
)
