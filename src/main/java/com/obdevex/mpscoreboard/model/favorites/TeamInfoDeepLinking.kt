/*
 * Holds one team's school, sport and season details as fifteen non-null strings, so ids and year
 * are carried as text.
 */
package com.obdevex.mpscoreboard.model.favorites

/**
 * Has no defaults, so every field must be given; equality and copy() cover all fifteen.
 */
data class TeamInfoDeepLinking(
    val allSeasonId: String,
    val gender: String,
    val level: String,
    val schoolCity: String,
    val schoolColor: String,
    val schoolFormattedName: String,
    val schoolMascot: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolState: String,
    val season: String,
    val sport: String,
    val sportSeasonId: String,
    val teamId: String,
    val year: String
)
