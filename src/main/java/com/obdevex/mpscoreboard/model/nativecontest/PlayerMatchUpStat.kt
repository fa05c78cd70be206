/*
 * Holds one named stat, its group and subgroup, with per-team athlete values.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class PlayerMatchUpStat(
    val group: String,
    val statDisplayName: String,
    val statName: String,
    val subGroup: String,
    val teamAthleteStats: List<TeamAthleteStat>
)
