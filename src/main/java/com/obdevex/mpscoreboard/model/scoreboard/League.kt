/*
 * Immutable value pairing a league id and name with its URL and section.
 */
package com.obdevex.mpscoreboard.model.scoreboard

data class League(
    val canonicalUrl: String,
    val leagueId: String,
    val name: String,
    val sectionId: String
)
