/*
 * Holds one in-game score report as read-only values, pairing home and away team data with the
 * game clock and the reporting user's details.
 */
package com.obdevex.mpscoreboard.model.nativecontest

/**
 * Team scores and period data are kept as strings rather than numbers, so any arithmetic needs
 * parsing first.
 */
data class ScoreTrackerPost(
    val awayTeamId: String,
    val awayTeamPeriodData: String,
    val awayTeamScore: String,
    val gamePeriod: String,
    val gamePeriodFormatted: String,
    val gameTime: String,
    val gameTimeFormatted: String,
    val homeTeamId: String,
    val homeTeamPeriodData: String,
    val homeTeamScore: String,
    val inGameScoreDataId: Int,
    val isUserOfficialScoreReporter: Boolean,
    val localTime: String,
    val reportPostUrl: String,
    val userId: String,
    val userName: String
)
