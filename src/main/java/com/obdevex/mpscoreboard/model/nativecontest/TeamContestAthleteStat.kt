/*
 * Bundles a team's GroupStat list for one sport season with school naming, location and branding
 * fields plus a canEnterStats flag.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamContestAthleteStat(
    val groupStats: List<GroupStat>,
    val schoolCity: String,
    val schoolColor1: String,
    val schoolFormattedName: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolNameAcronym: String,
    val schoolState: String,
    val sportSeasonId: String,
    val canEnterStats: Boolean,
    val teamId: String
)
