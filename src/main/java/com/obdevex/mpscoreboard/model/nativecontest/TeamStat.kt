/*
 * Ties one Stat to a team and sport season, with a leaders link and a matchup-lead flag.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamStat(
    val fullStatLeadersUrl: String,
    val isMatchupLead: Boolean,
    val sportSeasonId: String,
    val stat: Stat,
    val teamId: String
)
