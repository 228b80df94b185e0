/*
 * Groups the app version with device type, model and OS version, all required non-null strings.
 */
package com.velnetia.talbevan.model.appversion

data class AppDeviceDetails(
    val appVersion: String,
    val deviceType: String,
    val deviceModel: String,
    val osVersion: String
)
