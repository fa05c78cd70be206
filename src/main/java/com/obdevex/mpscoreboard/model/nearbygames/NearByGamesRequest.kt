/*
 * Adds a single date string to the same team ID and genderSports lists that NearByGameDatesRequest
 * holds.
 */
package com.obdevex.mpscoreboard.model.nearbygames

data class NearByGamesRequest(
    val date: String,
    val genderSports: List<String>,
    val teamIds: List<String>
)
