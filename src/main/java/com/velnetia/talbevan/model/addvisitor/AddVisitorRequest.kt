/*
 * Carries a visitor's details; each field is nullable and defaulted, so construction needs no
 * arguments.
 */
package com.velnetia.talbevan.model.addvisitor

data class AddVisitorRequest(
    val name:String? = "",
    val phoneNo:String? = "",
    val email:String? = "",
    val fromCompany:String? = "",
    val meetingWith:String? = "",
    val meetingPurpose:String? = "",
    val remarks:String? = "",
    val unknownTransactionId:Int?=0
)
