/*
 * Carries one nullable device token, which is null unless a value is given.
 */
package com.velnetia.talbevan.model.devicetoken

data class DeviceTokenRequest(val deviceToken: String? = null)
