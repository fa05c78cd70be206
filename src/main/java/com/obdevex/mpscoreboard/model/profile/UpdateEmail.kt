/*
 * Bundles the current and new email with a password in one value.
 */
package com.obdevex.mpscoreboard.model.profile

data class UpdateEmail(
        val currentEmail: String,
        val newEmail: String,
        val password: String
)
