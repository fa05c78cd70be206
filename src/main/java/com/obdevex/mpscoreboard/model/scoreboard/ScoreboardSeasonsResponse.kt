/*
 * Carries a sport's season listing: optional competitive season years plus default season and
 * identifier strings.
 */
package com.obdevex.mpscoreboard.model.scoreboard

import com.obdevex.mpscoreboard.ui.latest.latestdetail.SportYears

data class ScoreboardSeasonsResponse(
    val competitiveSeasons: List<SportYears>?,
    val defaultSeason: String,
    val genderSportId: String,
    val mostRecentVarsitySportSeasonWithRankings: String
)
