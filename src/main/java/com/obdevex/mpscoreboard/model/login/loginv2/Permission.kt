/*
 * Holds one permission's identifier, name and id as strings, compared by value.
 */
package com.obdevex.mpscoreboard.model.login.loginv2

data class Permission(
        val identifier: String,
        val name: String,
        val permissionId: String
)
