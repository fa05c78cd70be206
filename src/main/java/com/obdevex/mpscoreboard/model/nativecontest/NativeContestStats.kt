/*
 * Athlete stats for one contest id; the stats list may be null, not just empty.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class NativeContestStats(
    val contestId: String,
    val teamContestAthleteStats: List<TeamContestAthleteStat>?
)
