package com.obdevex.mpscoreboard.model.latestdetail

import com.google.gson.Gson

data class LatestDetailPlayerStats(
    val allSeasonId: String,
    val contextId: String,
    val contextName: String,
    val contextType: Int,
    val gender: String,
    val groupStats: List<PlayerGroupStat>,
    val level: String,
    val season: String,
    val sport: String,
    val sportSeasonId: String,
    val year: String
) {

    //converts this model into a new PlayerGroupStat through a JSON round trip
    fun deepCopy(gson: Gson): PlayerGroupStat {
        // Gson matches fields by JSON name, so only properties whose names PlayerGroupStat also
        // has are carried over.
        return gson.fromJson(gson.toJson(this), PlayerGroupStat::class.java)
    }
}
