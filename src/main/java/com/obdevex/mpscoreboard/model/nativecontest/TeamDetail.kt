/*
 * Holds one team's details as an immutable value: school identity, colors and mascot, sport and
 * season ids, coach and favorite count, plus nullable standings, ranking, roster counts and
 * contest list, reusing the standing types from the favorites model.
 */
package com.obdevex.mpscoreboard.model.nativecontest

import com.obdevex.mpscoreboard.model.favorites.LeagueStanding
import com.obdevex.mpscoreboard.model.favorites.OverallStanding

/**
 * As a data class, equals, hashCode and copy use every constructor property, so two instances with
 * the same teamId but different favoriteCount are not equal.
 */
data class TeamDetail (
    val allSeasonId: String,
    val contests: List<Contest>?,
    val favoriteCount: Int,
    val gender: String,
    val headCoach: String,
    val isPseudoSchool: Boolean,
    val leagueStanding: LeagueStanding?,
    val level: String,
    val overallStanding: OverallStanding?,
    val ranking: Ranking?,
    val rosterCount: RosterCount?,
    val schoolCity: String,
    val schoolColor: String,
    val schoolFormattedName: String,
    val schoolMascot: String?,
    val schoolMascotUrl: String?,
    val schoolName: String,
    val schoolNameAcronym: String,
    val schoolState: String,
    val season: String,
    val sport: String,
    val sportSeasonId: String,
    val teamId: String,
    val year: String
)
