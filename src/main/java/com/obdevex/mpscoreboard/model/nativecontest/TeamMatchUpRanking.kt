/*
 * Groups TeamsRanking entries under one context id, name and ranking type.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamMatchUpRanking(
    val contextId: String,
    val contextName: String,
    val rankingType: Int,
    val teamsRankings: List<TeamsRanking>
)
