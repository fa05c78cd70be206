/*
 * Holds one contest's box score for a team and its opponent, with season id and a winner-box flag;
 * the two constants are distinct view codes.
 */
package com.obdevex.mpscoreboard.model.boxscore

data class BoxScore(
    val contestId: String,
    val opponentBoxScore: TeamBoxScore,
    val showWinnerBox: Boolean,
    val sportSeasonId: String,
    val teamBoxScore: TeamBoxScore
) {
    companion object {
        const val BOX_SCORE_VIEW = 1
        const val LINE_VIEW = 2
    }
}
