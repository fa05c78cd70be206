/*
 * Holds one school team's identity, display text and list of Stat values as a data class, with a
 * helper that builds a location label.
 */
package com.obdevex.mpscoreboard.model.latestdetail

data class Team(
    val rowNumber: Int,
    val schoolCity: String,
    val schoolColor1: String,
    val schoolFormattedName: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolNameAcronym: String,
    val schoolState: String,
    val sportSeasonId: String,
    val stats: List<Stat>,
    val teamId: String
){
    /**
     * Joins city and state with a comma, so "Austin" and "TX" give "Austin, TX", while a blank
     * state gives just "Austin".
     */
    fun getCityState():String = schoolCity + (if (schoolState.isBlank()) "" else ", $schoolState")
}
