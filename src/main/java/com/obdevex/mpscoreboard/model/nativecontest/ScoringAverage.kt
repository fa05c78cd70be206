/*
 * Groups a team's list of Period entries with its school names, city, state code, sport season id
 * and team id.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class ScoringAverage(
    val periods: List<Period>,
    val schoolCity: String,
    val schoolFormattedName: String,
    val schoolFormattedNameWithoutState: String,
    val schoolName: String,
    val schoolStateCode: String,
    val sportSeasonId: String,
    val teamId: String
)
