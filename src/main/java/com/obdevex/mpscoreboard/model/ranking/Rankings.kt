/*
 * Plain immutable holder for one ranking table: its season, sport and context identifiers, the
 * list of RankingData rows, and when it was last updated.
 */
package com.obdevex.mpscoreboard.model.ranking

data class Rankings(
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
    val teamSize: Int,
    val updatedOn: String,
    val year: String
)
