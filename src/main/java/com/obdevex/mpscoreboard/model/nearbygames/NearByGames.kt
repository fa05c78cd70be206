/*
 * Groups one team's contests with its schoolName and teamId as one immutable value.
 */
package com.obdevex.mpscoreboard.model.nearbygames

data class NearByGames(
    val contests: List<Contest>,
    val schoolName: String,
    val teamId: String
)
