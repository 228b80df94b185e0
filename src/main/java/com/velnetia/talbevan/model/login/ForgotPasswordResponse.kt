/*
 * Holds the message returned after a forgotten-password request, kept intact by @Keep.
 */
package com.velnetia.talbevan.model.login

import androidx.annotation.Keep

@Keep
data class ForgotPasswordResponse(
    var message: String
)
