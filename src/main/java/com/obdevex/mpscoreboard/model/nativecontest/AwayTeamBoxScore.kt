/*
 * Holds the away team's result, win and forfeit flags, school name variants and location, and its
 * score list.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class AwayTeamBoxScore(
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
