/*
 * Holds one team's fields as an immutable value, with no behaviour of its own.
 */
package com.obdevex.mpscoreboard.model.nearbygames

/**
 * As a data class, equality and copy cover every property. All are non-null, and currentLiveScore
 * is typed Any, so readers must check its runtime type before use.
 */
data class Team(
    val city: String,
    val color1: String,
    val color2: String,
    val color3: String,
    val color4: String,
    val contestId: String,
    val currentLiveScore: Any,
    val formattedName: String,
    val formattedNameWithoutState: String,
    val homeAwayType: Int,
    val isDeleted: Boolean,
    val isForfeit: Boolean,
    val isTeamTBA: Boolean,
    val mascot: String,
    val mascotUrl: String,
    val name: String,
    val result: String,
    val resultString: String,
    val schoolNameAcronym: String,
    val score: Int,
    val sportSeasonId: String,
    val standings: String,
    val state: String,
    val teamId: String
)
