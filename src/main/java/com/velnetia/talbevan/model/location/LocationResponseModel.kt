/*
 * Holds several Location records together in one list named locations.
 */
package com.velnetia.talbevan.model.location

data class LocationResponseModel(
    val locations: List<Location>
)
