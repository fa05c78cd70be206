/*
 * Holds one team's win-loss records as strings, one for each context such as home, away, neutral,
 * league, playoff and overall, keyed by team id.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamRecordX(
    val away: String,
    val commonOpponent: String,
    val headToHead: String,
    val home: String,
    val inState: String,
    val league: String,
    val neutral: String,
    val nonLeague: String,
    val outOfState: String,
    val overall: String,
    val playoff: String,
    val teamId: String
)
