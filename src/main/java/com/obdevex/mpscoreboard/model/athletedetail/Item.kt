/*
 * Holds a text entry keyed by athlete, career, school, sport season and year.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class Item(
    val athleteId: String,
    val careerId: String,
    val genderSportId: String,
    val schoolId: String,
    val sportSeasonId: String,
    val text: String,
    val year: Int
)
