/*
 * One matchup stat, with display and internal names, its group and subgroup, and each team's
 * values.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamMatchUpStat(
        val group: String,
        val statDisplayName: String,
        val statName: String,
        val subGroup: String,
        val teamStats: List<TeamStat>)
