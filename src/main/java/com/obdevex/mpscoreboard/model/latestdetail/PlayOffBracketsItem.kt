/*
 * Immutable record of one playoff tournament with its brackets, location, logo display flags,
 * season and tournament ids, and deletion and modification markers.
 */
package com.obdevex.mpscoreboard.model.latestdetail

/**
 * startsOn and endsOn are typed Any, so readers must check their runtime type before use.
 */
data class PlayOffBracketsItem(
        val brackets: List<Bracket>,
        val city: String,
        val endsOn: Any,
        val hasLogo: Boolean,
        val hideLogo: Boolean,
        val isDeleted: Boolean,
        val isPlayOff: Boolean,
        val lastModifiedOn: String,
        val logoImageUrl: String,
        val name: String,
        val splitBrackets: Boolean,
        val sportSeasonId: String,
        val startsOn: Any,
        val state: String,
        val tournamentId: String
)
