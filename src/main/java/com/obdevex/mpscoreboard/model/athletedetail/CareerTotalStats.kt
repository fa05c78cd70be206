/*
 * A totals row: the total stats and the label text shown with them.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class CareerTotalStats(val stats: List<Stat>, val totalText: String)
