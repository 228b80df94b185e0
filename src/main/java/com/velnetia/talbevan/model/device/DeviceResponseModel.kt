/*
 * Wraps the list of Device records returned in one response.
 */
package com.velnetia.talbevan.model.device

data class DeviceResponseModel(
    val devices: List<Device>
)
