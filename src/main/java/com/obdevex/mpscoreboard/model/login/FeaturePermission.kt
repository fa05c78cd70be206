/*
 * Describes one feature permission: identifiers, name, numeric type, and whether it is allowed.
 */
package com.obdevex.mpscoreboard.model.login

data class FeaturePermission(
    val ID: String,
    val Identifier: String,
    val IsAllowed: Boolean,
    val Name: String,
    val Type: Int
)
