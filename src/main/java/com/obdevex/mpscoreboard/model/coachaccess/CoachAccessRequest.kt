/*
 * Plain request body pairing a user and position with a team and all-season id; its property names
 * are capitalized.
 */
package com.obdevex.mpscoreboard.model.coachaccess

data class CoachAccessRequest (
    val UserId: String,
    val TeamId: String,
    val AllSeasonId: String,
    val Position: String
)
