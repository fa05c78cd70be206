/*
 * Groups the playoff states under one gender and sport label.
 */
package com.obdevex.mpscoreboard.model.latestdetail

data class PlayOffSeasons(
    val genderSport: String,
    val states: List<State>
)
