/*
 * Holds a team's details for a video upload: school identity and branding, sport, level, gender,
 * season and year. All of them are non-null strings.
 */
package com.obdevex.mpscoreboard.model.videoupload

data class VideoUploadTeam(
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
