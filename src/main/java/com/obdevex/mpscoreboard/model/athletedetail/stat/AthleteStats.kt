/*
 * Bundles one athlete's season: identity, team and sport fields, per-contest stat groups and stat
 * leader rankings, with no nullable property.
 */
package com.obdevex.mpscoreboard.model.athletedetail.stat

/**
 * Data class equality compares all thirteen properties, including both lists element by element.
 */
data class AthleteStats(
    val athleteId: String,
    val gender: String,
    val grade: String,
    val jersey: String,
    val level: String,
    val positions: List<String>,
    val positionsString: String,
    val seasonContestStatsGroupeds: List<SeasonContestStatsGrouped>,
    val sport: String,
    val sportSeasonId: String,
    val statLeaderRankings: List<StatLeaderRanking>,
    val teamId: String,
    val year: String
)
