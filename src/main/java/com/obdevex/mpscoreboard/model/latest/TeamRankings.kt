/*
 * Holds one team's rankings for a sport season, plus a date derived from the updatedOn text. That
 * date stays at its constructor value until setDate is called.
 */
package com.obdevex.mpscoreboard.model.latest

import com.obdevex.mpscoreboard.utils.MpConstants
import com.obdevex.mpscoreboard.utils.MpUtil
import java.util.Date

/**
 * Because date is a var constructor parameter, it is part of the data class's equals and hashCode,
 * so calling setDate can change how instances compare.
 */
data class TeamRankings(val allSeasonId: String,
                        val gender: String,
                        val level: String,
                        val rankingData: List<TeamRankingData>,
                        val schoolColor1: String,
                        val schoolMascotUrl: String?,
                        val schoolName: String?,
                        val schoolNameAcronym: String,
                        val season: String,
                        val sport: String,
                        val sportSeasonId: String,
                        val teamCanonicalUrl: String,
                        val teamId: String,
                        val updatedOn: String,
                        var date: Date?) {

    /**
     * Passes sport, level and gender to MpUtil.getSportName in that order; the result may be null.
     */
    fun getTeamLevelAndSports(): String? {
        return MpUtil.getSportName(sport, level, gender)
    }

    /**
     * Parses [updatedOn] with the contest date format into [date].
     */
    fun setDate() {
        date = MpConstants.CONTEST_DATE_FORMAT.parse(updatedOn)
    }
}
