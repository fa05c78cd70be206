/*
 * Holds a league name with conference placement, record, winning percentage and canonical URL;
 * every field is nullable.
 */
package com.obdevex.mpscoreboard.model.schedule

data class LeagueStanding(
    val canonicalUrl: String?,
    val conferenceStandingPlacement: String?,
    val conferenceWinLossTies: String?,
    val conferenceWinningPercentage: Double?,
    val leagueName: String?
)
