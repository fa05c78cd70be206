package com.obdevex.mpscoreboard.model.profile

/**
 * Body of a password change for the given user.
 */
data class UpdatePassword(
    val confirmPassword: String,
    val currentPassword: String,
    val newPassword: String,
    val userId: String
)
