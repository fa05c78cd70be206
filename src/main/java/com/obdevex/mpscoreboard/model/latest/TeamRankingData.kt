/*
 * Carries a team's rank and movement within a named ranking context.
 */
package com.obdevex.mpscoreboard.model.latest

data class TeamRankingData(
    val contextId: String,
    val contextName: String,
    val movement: String,
    val rank: Int,
    val rankingType: Int,
)
