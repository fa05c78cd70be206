/*
 * Pairs a title with the list of team entries in a season recap.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class SeasonRecap(val teams: List<SeasonRecapTeam>, val title: String)
