/*
 * Menu of standing entries for one team, sport season and year.
 */
package com.obdevex.mpscoreboard.model.standing

data class StandingMenu (
    val items: List<StandingItemMenu>,
    val season: String,
    val sportSeasonId: String,
    val teamId: String,
    val year: String)
