/*
 * Pairs the away and home box scores with the contest id and qwixcoreGameId.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class LiveBoxScore(
    val awayTeamBoxScore: AwayTeamBoxScore,
    val contestId: String,
    val homeTeamBoxScore: HomeTeamBoxScore,
    val qwixcoreGameId: String
)
