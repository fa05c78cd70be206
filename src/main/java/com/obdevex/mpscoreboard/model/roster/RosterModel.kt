/*
 * Groups one team's roster for a sport season: athlete and staff lists plus team id, access type,
 * photo URL and correction URL.
 */
package com.obdevex.mpscoreboard.model.roster

import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster
import com.obdevex.mpscoreboard.model.roster.coach.StaffRoster

data class RosterModel(
  val accessType: String,
  val athleteRoster: List<AthleteRoster>,
  val rosterCorrectionUrl: String,
  val sportSeasonId: String,
  val staffRoster: List<StaffRoster>,
  val teamId: String,
  val teamPhotoUrl: String
)
