/*
 * Holds one team-stats response (context and season identifiers plus a list of TeamGroupStat
 * groups); deepCopy writes this object to JSON with the supplied Gson and parses that text back.
 */
package com.obdevex.mpscoreboard.model.latestdetail

import com.google.gson.Gson

data class LatestDetailTeamStats(
    val allSeasonId: String,
    val contextId: String,
    val contextName: String,
    val contextType: Int,
    val gender: String,
    val groupStats: List<TeamGroupStat>,
    val level: String,
    val season: String,
    val sport: String,
    val sportSeasonId: String,
    val year: String
) {
    fun deepCopy(gson:Gson): TeamGroupStat {
        return gson.fromJson(gson.toJson(this), TeamGroupStat::class.java)
    }
}
