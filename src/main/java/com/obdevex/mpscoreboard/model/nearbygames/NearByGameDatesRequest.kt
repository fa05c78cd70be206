/*
 * Bundles the team ID list and the genderSports string list as one immutable value.
 */
package com.obdevex.mpscoreboard.model.nearbygames

data class NearByGameDatesRequest(
    val teamIds: List<String>,
    val genderSports: List<String>
)
