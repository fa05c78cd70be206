/*
 * Holds one team's school details and standings for a sport season, split into named groups.
 */
package com.obdevex.mpscoreboard.model.standing

/**
 * Only standingPlacement may be null.
 */
data class Standing (
    val schoolCity: String,
    val schoolColor1: String,
    val schoolFormattedName: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolNameAcronym: String,
    val schoolState: String,
    val sportSeasonId: String,
    val standingPlacement: String?,
    val standingGroups: List<StandingGroup>,
    val teamId: String)
