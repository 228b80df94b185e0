/*
 * Wraps a list of Designation objects taken from one response.
 */
package com.velnetia.talbevan.model.designation

data class DesignationResponseModel(
    val designations: List<Designation>
)
