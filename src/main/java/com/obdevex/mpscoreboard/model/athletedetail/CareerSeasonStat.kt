/*
 * One row of an athlete stat table: its stats list plus optional grade, team and year, or contest
 * date, result, score and opponent.
 */
package com.obdevex.mpscoreboard.model.athletedetail

/**
 * Only stats is non-nullable, so one row shape can serve both season and single-contest data.
 */
data class CareerSeasonStat(val grade: String?,
                            val stats: List<Stat>,
                            val team: String?,
                            val year: String?,
                            val date: String?,
                            val result: String?,
                            val score: String?,
                            val opponent: String?,
                            val opponentUrl: String?,
                            val contestUrl: String?)
