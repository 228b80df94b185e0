/*
 * Wraps a payload of type T with a status whose error is nullable, as is the payload itself, so
 * callers must check both.
 */
package com.velnetia.talbevan.model

import androidx.annotation.Keep

@Keep
data class ResponseModel<T>(
    var status: Status,
    var response: T?
) {
    @Keep
    data class Status(
        var responseStatus: String,
        var error: Error?
    )

    @Keep
    data class Error(
        var message: String,
        var identifier: String
    )


}
