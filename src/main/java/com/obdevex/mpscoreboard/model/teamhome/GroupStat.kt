/*
 * Groups Athlete entries under one statistic, with its group, subGroup and display name; athletes
 * may be empty.
 */
package com.obdevex.mpscoreboard.model.teamhome

import com.obdevex.mpscoreboard.model.latestdetail.Athlete

data class GroupStat(
    val athletes: List<Athlete>,
    val fullStatLeadersUrl: String,
    val group: String,
    val statDisplayName: String,
    val statName: String,
    val subGroup: String
)
