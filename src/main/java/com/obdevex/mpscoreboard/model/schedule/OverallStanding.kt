/*
 * Holds a team's season standing: win-loss-tie strings per venue, points, streak and winning
 * percentage, with every field nullable.
 */
package com.obdevex.mpscoreboard.model.schedule

data class OverallStanding(
    val awayWinLossTies: String?,
    val homeWinLossTies: String?,
    val neutralWinLossTies: String?,
    val overallWinLossTies: String?,
    val points: Int?,
    val pointsAgainst: Int?,
    val streak: Int?,
    val streakResult: String?,
    val winningPercentage: Double?
)
