/*
 * Bundles a contest's state, its tracker posts and the score-update URL.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class ScoreTracker(
    val contestId: String,
    val contestState: Int,
    val posts: List<ScoreTrackerPost>,
    val sportSeasonId: String,
    val updateScoreUrl: String
)
