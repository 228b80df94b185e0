/*
 * Holds per-user feature switches, one Boolean per JSON key of the same name. Every switch
 * defaults to true, so with the no-argument constructor this gives Gson, a key missing from the
 * JSON leaves its switch true. The fields are mutable and can be changed after parsing.
 */
package com.velnetia.talbevan.model.user

import com.google.gson.annotations.SerializedName

data class UserFeatures(
    @SerializedName("recognitions")
    var recognitions: Boolean = true,
    @SerializedName("unknowns")
    var unknowns: Boolean = true,
    @SerializedName("visitors")
    var visitors: Boolean = true,
    @SerializedName("convertVisitor")
    var convertVisitor: Boolean = true,
    @SerializedName("leaves")
    var leaves : Boolean = true,
    @SerializedName("applyLeave")
    var applyLeave: Boolean = true,
    @SerializedName("leaveAction")
    var leaveAction : Boolean = true,
    @SerializedName("devices")
    var devices : Boolean = true,
    @SerializedName("changePassword")
    var changePassword : Boolean = true,
    @SerializedName("updateProfile")
    var updateProfile : Boolean = true,
    @SerializedName("employeeList")
    var employeeList : Boolean = true,
    @SerializedName("addEmployee")
    var addEmployee : Boolean = true,
    @SerializedName("updateEmployee")
    var updateEmployee : Boolean = true
)
