/*
 * Holds one shared opponent's identity with its team records.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class CommonOpponent(
    val opponentId: String,
    val opponentName: String,
    val teamRecords: List<TeamRecord>
)
