/*
 * Records one contest's date, opponent, result, score and stat list; only team, grade and year may
 * be null.
 */
package com.obdevex.mpscoreboard.model.athletedetail.stat

data class SeasonContestStat(
    val contestId: String,
    val contestUrl: String,
    val date: String,
    val opponent: String,
    val opponentTeamId: String,
    val opponentUrl: String,
    val result: String,
    val score: String,
    val stats: List<Stat>,
    val team: String?,
    val grade: String?,
    val year: String?
)
