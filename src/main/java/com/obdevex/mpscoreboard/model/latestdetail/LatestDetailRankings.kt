/*
 * Holds one rankings response (context, season and sport identifiers, plus its ranking rows) and
 * offers a JSON round-trip copy.
 */
package com.obdevex.mpscoreboard.model.latestdetail

import com.google.gson.Gson

data class LatestDetailRankings(
    val allSeasonId: String,
    val canonicalUrl: String,
    val contextId: String,
    val contextName: String,
    val contextType: Int,
    val gender: String,
    val level: String,
    val minimumGamesPlayed: String,
    val rankingData: List<RankingData>,
    val season: String,
    val sport: String,
    val sportSeasonId: String,
    val updatedOn: String,
    val year: String,
    var type: Int = TYPE_RANKING,
    val teamSize: Int
) {

    companion object {
        /**
         * Distinct values for the mutable type field, which defaults to TYPE_RANKING.
         */
        const val TYPE_UPDATED = 0
        const val TYPE_RANKING = 1
        const val TYPE_MISSING_GAMES = 2
    }

    /**
     * Writes this object to JSON and parses it back with the same Gson, so the copy gets a new
     * rankingData list rather than sharing this one.
     */
    fun deepCopy(gson:Gson): LatestDetailRankings {
        return gson.fromJson(gson.toJson(this), LatestDetailRankings::class.java)
    }
}
