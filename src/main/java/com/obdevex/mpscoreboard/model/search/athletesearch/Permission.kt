/*
 * Wraps one permission feature identifier as an immutable value.
 */
package com.obdevex.mpscoreboard.model.search.athletesearch

data class Permission(
    val permissionFeatureId: String
)
