/*
 * Athlete stats and team totals for one group; its header list is mutable.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class GroupStat(
    val athleteStats: List<AthleteStat>,
    val groupName: String,
    var groupHeaderValues: ArrayList<String>,
    val teamTotalStats: TeamTotalStats
)
