/*
 * Wraps a list of users, which is null when absent.
 */
package com.velnetia.talbevan.model.user

data class UserResponse(
    val users: List<LoginUser>? = null,
)
