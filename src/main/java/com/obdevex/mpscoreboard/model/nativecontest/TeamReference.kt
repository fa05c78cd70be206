/*
 * Identifies a team within one sport season by pairing the two string ids.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamReference(
    val sportSeasonId: String,
    val teamId: String
)
