/*
 * Holds one team's season summary of counts, school details and identifiers, and builds a one-line
 * label from its level, sport, gender, year and season.
 */
package com.obdevex.mpscoreboard.model

import com.obdevex.mpscoreboard.utils.MpUtil

data class TeamSummary(
    val adminRoleTitle: String,
    val allSeasonId: String,
    val athleteCount: Int,
    val contestCount: Int,
    val contestFinalCount: Int,
    val contestPlayedCount: Int,
    val contestStatsCount: Int,
    val gender: String,
    val hudlContestCount: Int,
    val isGameChangerConnected: Boolean,
    val leagueContestCount: Int,
    val potgCount: Int,
    val schoolCity: String,
    val schoolColor1: String,
    val schoolMascot: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolState: String,
    val season: String,
    val sport: String,
    val sportSeasonId: String,
    val teamId: String,
    val teamLevel: String,
    val userId: String,
    val year: String
) {
    /**
     * Adds "20" in front of year, so teamLevel "Varsity", year "24" and season "Fall" give
     * "Varsity <sport name> | 2024 Fall", with the sport name coming from
     * MpUtil.getSportName(sport, gender).
     */
    fun getSchoolInfo() = teamLevel + " " + MpUtil.getSportName(this.sport, this.gender) + " | 20" + this.year + " " + this.season
}
