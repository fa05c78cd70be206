/*
 * Groups date, date code, location, sport season and teams; only date is nullable.
 */
package com.obdevex.mpscoreboard.model.schedule

data class CreateScheduleRequest(
        val date: String?,
        val dateCode: Int,
        val location: String,
        val sportSeasonId: String,
        val teams: List<SchoolTeam>
)
