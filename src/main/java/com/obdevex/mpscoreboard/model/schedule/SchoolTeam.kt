/*
 * Immutable team slot record; its Int and Boolean fields cannot be null.
 */
package com.obdevex.mpscoreboard.model.schedule

data class SchoolTeam(
    val contestType: Int,
    val homeAwayType: Int,
    val index: Int,
    val isTeamTBA: Boolean,
    val teamId: String?,
    val sportSeasonId: String?
)
