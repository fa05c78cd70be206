/*
 * Request data: a contest id that may be null, team scores and a winner-box override flag.
 */
package com.obdevex.mpscoreboard.model.boxscore

data class BoxScoreRequest(
    val contestId: String?,
    val overrideResultWithWinnerBox: Boolean,
    val teamScores: List<TeamScore>
)
