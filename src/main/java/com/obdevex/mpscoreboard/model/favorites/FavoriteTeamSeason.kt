/*
 * Holds the read-only fields of one team season: its ids for the sport, level, gender, school and
 * season, plus its active, published, national and coverage flags. Both formatted names are typed
 * Any.
 */
package com.obdevex.mpscoreboard.model.favorites

data class FavoriteTeamSeason(
    val allSeasonId: String,
    val canonicalUrl: String,
    val formattedNameAdminDefault: Any,
    val formattedNameFanPageDefault: Any,
    val gender: String,
    val genderId: String,
    val isActive: Boolean,
    val isFullyCovered: Boolean,
    val isNational: Boolean,
    val isPublished: Boolean,
    val level: String,
    val levelId: String,
    val name: String,
    val schoolId: String,
    val season: String,
    val seasonId: String,
    val sport: String,
    val sportId: String,
    val sportSeasonId: String,
    val teamLevel: String,
    val teamLevelId: String,
    val year: String
)
