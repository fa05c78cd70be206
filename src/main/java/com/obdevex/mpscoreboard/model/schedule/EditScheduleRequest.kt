/*
 * Immutable data class carrying the fields of one schedule entry to be edited; only the team list
 * may be null.
 */
package com.obdevex.mpscoreboard.model.schedule

data class EditScheduleRequest(
    val contestId: String,
    val date: String,
    val dateCode: Int,
    val hasResult: Boolean,
    val hasStory: Boolean,
    val isDeleted: Boolean,
    val isMultiTeam: Boolean,
    val location: String,
    val sportSeasonId: String,
    val teams: List<Team>?
)
