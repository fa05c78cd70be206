/*
 * Totals row for a stat group: its stats plus a label text.
 */
package com.obdevex.mpscoreboard.model.athletedetail.stat

data class SeasonTotalStats(
    val stats: List<Stat>,
    val totalText: String
)
