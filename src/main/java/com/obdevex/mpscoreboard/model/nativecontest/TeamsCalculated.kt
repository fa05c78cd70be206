/*
 * Immutable per-team contest result record; the live score and result string are untyped Any
 * values.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamsCalculated(
    val calculatedTeamContestResult: Int,
    val contestId: String,
    val currentLiveScore: Any,
    val hasHudlStatsImported: Boolean,
    val resultString: Any,
    val teamId: String
)
