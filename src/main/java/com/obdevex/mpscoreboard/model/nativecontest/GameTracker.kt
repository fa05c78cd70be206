/*
 * Bundles contest state, live box score and log lists; the three log lists are var, so they can be
 * replaced after construction.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class GameTracker(
    val contestId: String?,
    val contestState: Int?,
    val liveBoxScore: LiveBoxScore?,
    var teamLiveGameLogs: List<TeamLiveGameLog>?,
    var customTeamLiveGameLog1: List<CustomTeamLiveGameLog>?,
    var customTeamLiveGameLog2: List<CustomTeamLiveGameLog>?,
    val userId: String?
)
