/*
 * Immutable holder for one contest's home and away team counts, percentages, standings and names,
 * plus an optional user and picked team id.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class ContestPick(
    val awayTeamCount: Int,
    val awayTeamId: String,
    val awayTeamName: String,
    val awayTeamPercentage: Float,
    val awayTeamStanding: String,
    val contestId: String,
    val homeTeamCount: Int,
    val homeTeamId: String,
    val homeTeamName: String,
    val homeTeamPercentage: Float,
    val homeTeamStanding: String,
    val userId: String?,
    val userPickTeamId: String?
)
