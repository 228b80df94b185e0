/*
 * Identifies a location by its id string when adding an employee.
 */
package com.velnetia.talbevan.model.addemployee

data class LocationRequest(
    val locationId: String
)
