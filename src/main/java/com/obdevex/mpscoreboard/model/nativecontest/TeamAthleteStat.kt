/*
 * Pairs one athlete's identity, jersey, photo and three position fields with a single Stat, tied
 * to a team and sport season.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class TeamAthleteStat(
    val athleteFirstName: String,
    val athleteId: String,
    val athleteJersey: String,
    val athleteLastName: String,
    val athletePhotoUrl: String,
    val athletePosition1: String,
    val athletePosition2: String,
    val athletePosition3: String,
    val careerId: String,
    val fullStatLeadersUrl: String,
    val isMatchupLead: Boolean,
    val sportSeasonId: String,
    val stat: Stat,
    val teamId: String
)
