/*
 * Immutable value pairing a named context and its integer type with a rank.
 */
package com.obdevex.mpscoreboard.model.athletedetail.stat.statleaders

data class ContextRanking(
    val contextName: String,
    val contextType: Int,
    val rank: Int
)
