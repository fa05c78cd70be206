/*
 * Immutable record of one team's box-score side: outcome flags, school name variants and its
 * scores.
 */
package com.obdevex.mpscoreboard.model.boxscore

/**
 * As a data class, equality and copy cover all ten fields.
 */
data class TeamBoxScore(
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
