/*
 * Immutable pairing of a team id with that team's score, which may be null.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamModel(
    val score: Int?,
    val teamId: String
)
