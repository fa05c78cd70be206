/*
 * Groups division, league and section alias strings; only the league alias may be null.
 */
package com.obdevex.mpscoreboard.model.scoreboard

data class Aliases(
    val divisionAlias: String,
    val leagueAlias: String?,
    val sectionAlias: String
)
