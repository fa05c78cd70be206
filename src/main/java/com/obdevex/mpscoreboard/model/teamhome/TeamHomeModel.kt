/*
 * Carries the data for one team's home view, pairing its contests, leaders and standings with
 * school identity, colors, tournament links and ad partners, and derives a display location.
 */
package com.obdevex.mpscoreboard.model.teamhome

import com.obdevex.mpscoreboard.model.favorites.LeagueStanding
import com.obdevex.mpscoreboard.model.favorites.OverallStanding
import com.obdevex.mpscoreboard.model.schedule.Contest

/**
 * Only the contests, leaders, the links and the ad partners may be null.
 */
data class TeamHomeModel(
    val contests: List<Contest>?,
    val leaders: Leaders?,
    val leagueStanding: LeagueStanding,
    val overallStanding: OverallStanding,
    val schoolCity: String,
    val schoolColor1: String,
    val schoolColor2: String,
    val schoolColor3: String,
    val schoolColor4: String,
    val schoolFormattedName: String,
    val schoolMascot: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolState: String,
    val sportSeasonId: String,
    val teamId: String,
    val favoriteCount: Int,
    val liveScoringSignupUrl: String?,
    val tournamentName: String?,
    val tournamentBracketName: String?,
    val tournamentCanonicalUrl: String?,
    val teamCanonicalUrl: String?,
    val adPartners: List<AdPartner>?
) {
    /**
     * Computed on each read and not a constructor property, so it plays no part in equals,
     * hashCode or copy.
     */
    val schoolLocation: String
        get() {
            // "Dayton" and "OH" give "Dayton, OH"; an empty city still leaves the comma, giving ",
            // OH".
            return "${this.schoolCity}, ${this.schoolState}"
        }
}
