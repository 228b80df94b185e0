/*
 * Bundles an integer account id with transaction and details strings as one immutable value.
 */
package com.velnetia.talbevan.model.addemployee

data class AadhaarTransactionRequest(val accountId:Int, val transactionId:String, val aadhaarDetails:String)
