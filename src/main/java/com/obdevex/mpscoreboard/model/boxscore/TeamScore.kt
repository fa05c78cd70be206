/*
 * Holds one team's box-score record: thirty nullable integer slots, forfeit and winner flags, a
 * result, a score and a team id.
 */
package com.obdevex.mpscoreboard.model.boxscore

/**
 * Fields run in string order (b1, b10…b19, b2), so componentN and destructuring follow that order
 * rather than numeric order.
 */
data class TeamScore(
    val b1: Int?,
    val b10: Int?,
    val b11: Int?,
    val b12: Int?,
    val b13: Int?,
    val b14: Int?,
    val b15: Int?,
    val b16: Int?,
    val b17: Int?,
    val b18: Int?,
    val b19: Int?,
    val b2: Int?,
    val b20: Int?,
    val b21: Int?,
    val b22: Int?,
    val b23: Int?,
    val b24: Int?,
    val b25: Int?,
    val b26: Int?,
    val b27: Int?,
    val b28: Int?,
    val b29: Int?,
    val b3: Int?,
    val b30: Int?,
    val b4: Int?,
    val b5: Int?,
    val b6: Int?,
    val b7: Int?,
    val b8: Int?,
    val b9: Int?,
    val isForfeit: Boolean,
    val isWinner: Boolean,
    val result: String,
    val score: Int,
    val teamId: String
)
