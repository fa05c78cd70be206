/*
 * Bundles an athlete's profile fields with a list of StatLeader entries for a sport season ID and
 * team. Numbers such as grade, jersey and year are kept as strings.
 */
package com.obdevex.mpscoreboard.model.athletedetail.stat.statleaders

data class StatLeaderData(
    val athleteId: String,
    val gender: String,
    val grade: String,
    val jersey: String,
    val level: String,
    val photoUrl: String,
    val positions: List<String>,
    val positionsString: String,
    val sport: String,
    val sportSeasonId: String,
    val statLeaders: List<StatLeader>,
    val teamId: String,
    val year: String
)
