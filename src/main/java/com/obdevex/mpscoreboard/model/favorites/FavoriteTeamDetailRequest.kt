/*
 * Pairs an optional team id with an optional season id.
 */
package com.obdevex.mpscoreboard.model.favorites

data class FavoriteTeamDetailRequest(
    val teamId: String?,
    val allSeasonId: String?
)
