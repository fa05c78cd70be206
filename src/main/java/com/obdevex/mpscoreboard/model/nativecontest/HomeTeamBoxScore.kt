/*
 * Immutable home-team box score: forfeit and win flags, result text, school names and location,
 * Score entries, team id.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class HomeTeamBoxScore(
    val isForfeit: Boolean,
    val isWinner: Boolean,
    val result: String,
    val schoolCity: String,
    val schoolFormattedName: String,
    val schoolFormattedNameWithoutState: String,
    val schoolName: String,
    val schoolStateCode: String,
    val scores: List<Score>,
    val teamId: String
)
