/*
 * Holds one team's live-scoring record as an immutable value: scorer identity and status flags,
 * score counts, short links and a list of LiveGameDataList entries.
 */
package com.obdevex.mpscoreboard.model.nativecontest

/**
 * Every property is nullable and has no default, so each must be passed explicitly and readers
 * must handle null for any of them.
 */
data class TeamLiveGameLog(
    val acceptedScoreCount: Int?,
    val calculatedScoreRating: Int?,
    val hasAssignedScorer: Boolean?,
    val isActiveScorer: Boolean?,
    val isMainQwixcoreGame: Boolean?,
    val isOfficialScoreReporter: Boolean?,
    val isQualityScorer: Boolean?,
    val isScorerSignUpAvailable: Boolean?,
    val liveGameDataList: List<LiveGameDataList>?,
    val liveScoringSignupUrl: String?,
    val qualityGames: Int?,
    val qwixcoreGameId: String?,
    val scorerName: String?,
    val scorerPhotoUrl: String?,
    val scorerRequestId: Int?,
    val scorerUserId: String?,
    val shortCancellationUrl: String?,
    val shortReportIssueUrl: String?,
    val shortScoringUrl: String?,
    val shortViewingUrl: String?,
    val sportSeasonId: String?,
    val submittedScoreCount: Int?,
    val teamId: String?
)
