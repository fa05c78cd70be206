/*
 * Groups each team's value for one named stat under display, group and subgroup labels.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamSummaryStat(
    val group: String,
    val statDisplayName: String,
    val statName: String,
    val subGroup: String,
    val teamStats: List<TeamStat>
)
