/*
 * Names one permission feature by id, as listed in staff requests.
 */
package com.obdevex.mpscoreboard.model.roster.coach

data class Permission(
    val permissionFeatureId: String,
)
