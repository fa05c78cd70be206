/*
 * Immutable pairing of a team id with a single record held as text.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamRecord(
    val record: String,
    val teamId: String
)
