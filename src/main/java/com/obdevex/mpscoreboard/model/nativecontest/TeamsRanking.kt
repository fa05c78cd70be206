/*
 * Immutable team ranking record for one sport season, where rank may be null.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamsRanking(
    val movement: String,
    val rank: Int?,
    val sportSeasonId: String,
    val teamId: String
)
