/*
 * Generic reply envelope: a status carrying the nested Error, the payload, and a separate
 * kotlin.Error throwable; @Keep stops shrinking from removing these classes.
 */
package com.velnetia.talbevan.network.utils

import androidx.annotation.Keep

@Keep
data class ResponseModel<T>(
    var status: Status,
    var response: T,
    var error: kotlin.Error
) {
    @Keep
    data class Status(
        var responseStatus: String,
        var error: Error
    )

    @Keep
    data class Error(
        var message: String,
        var identifier: String
    )
}
