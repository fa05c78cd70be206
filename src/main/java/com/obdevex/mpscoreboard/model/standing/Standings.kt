/*
 * Immutable standings table: its rows sit in standings, lastUpdatedOn may be null, and teamCount
 * is stored apart from the list size.
 */
package com.obdevex.mpscoreboard.model.standing

data class Standings(
    val context: Int,
    val contextId: String,
    val divisionAlias: String,
    val lastUpdatedOn: String?,
    val leagueAlias: String,
    val sectionAlias: String,
    val sportSeasonId: String,
    val standings: List<Standing>,
    val standingsFaqUrl: String,
    val standingsSupportUrl: String,
    val teamCount: Int
)
