/*
 * Holds one contest's fields as an immutable data class. NearByGames carries a list of these, and
 * each one carries its own list of Team values.
 */
package com.obdevex.mpscoreboard.model.nearbygames

/**
 * All properties are non-nullable. Weather is typed Any, so it accepts any non-null object.
 */
data class Contest(
    val allSeasonId: String,
    val athleteAlias: String,
    val contestAlias: String,
    val contestId: String,
    val contestState: Int,
    val contestType: Int,
    val contestTypeAlias: String,
    val contestUrl: String,
    val currentLivePeriod: String,
    val currentLiveTime: String,
    val date: String,
    val dateCode: Int,
    val gender: String,
    val level: String,
    val location: String,
    val season: String,
    val sport: String,
    val sportSeasonId: String,
    val teams: List<Team>,
    val timeZone: String,
    val utcDate: String,
    val weather: Any,
    val year: String,
)
