/*
 * Holds one immutable record of boolean availability flags alongside team and season identifier
 * strings; as a data class it gets value equality, copy and destructuring from its constructor
 * properties.
 */
package com.obdevex.mpscoreboard.model.favorites

data class TeamDataAvailability(
    val hasArticles: Boolean,
    val hasContests: Boolean,
    val hasImportedTeamPreview: Boolean,
    val hasStandings: Boolean,
    val hasLeagueStandings: Boolean,
    val hasObdevexTeamPreview: Boolean,
    val hasProPhotos: Boolean,
    val hasRankings: Boolean,
    val hasStats: Boolean,
    val hasTeamRoster: Boolean,
    val hasVideos: Boolean,
    val isPrepsSportsEnabled: Boolean,
    val obdevexTeamPreviewCreatedOn: Any,
    val obdevexTeamPreviewModifiedOn: Any,
    val sportSeasonId: String,
    val teamId: String,
    val updatedOn: String
)
