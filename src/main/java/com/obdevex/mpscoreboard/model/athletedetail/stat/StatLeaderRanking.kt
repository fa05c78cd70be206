/*
 * Rank of one stat within a named, typed context; the value stays text.
 */
package com.obdevex.mpscoreboard.model.athletedetail.stat

data class StatLeaderRanking(
    val contextName: String,
    val contextType: Int,
    val rank: Int,
    val statHeader: String,
    val statName: String,
    val statValue: String
)
