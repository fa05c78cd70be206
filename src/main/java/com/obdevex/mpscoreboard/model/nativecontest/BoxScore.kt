/*
 * Pairs optional away and home box scores with a contest id; getBoxScore copies both from a live
 * box score, leaving them null when none is given.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class BoxScore(
    val awayTeamBoxScore: AwayTeamBoxScore?,
    val contestId: String,
    val homeTeamBoxScore: HomeTeamBoxScore?
) {
    companion object {
        fun getBoxScore(liveBoxScore: LiveBoxScore?, contestId: String) = BoxScore(
            awayTeamBoxScore = liveBoxScore?.awayTeamBoxScore,
            homeTeamBoxScore = liveBoxScore?.homeTeamBoxScore,
            contestId = contestId
        )
    }
}
