/*
 * Team leader statistics; groupStats is nullable, so callers must null-check before iterating.
 */
package com.obdevex.mpscoreboard.model.teamhome

data class Leaders(
    val count: Int,
    val groupStats: List<GroupStat>?,
    val sportSeasonId: String,
    val teamId: String
)
