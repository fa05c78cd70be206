/*
 * Bundles a list of Stat values with a total label held as text.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamTotalStats(
    val stats: List<Stat>,
    val totalText: String
)
