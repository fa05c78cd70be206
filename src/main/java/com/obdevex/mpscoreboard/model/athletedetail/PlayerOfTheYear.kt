/*
 * Holds one player-of-the-year award record, with the same athlete, school and team fields as the
 * game award.
 */
package com.obdevex.mpscoreboard.model.athletedetail

/**
 * Unlike PlayerOfTheGame, it has sponsor fields but no contestId or modifiedOn, and no derived
 * name.
 */
data class PlayerOfTheYear(
    val athleteFirstName: String,
    val athleteId: String,
    val athleteLastName: String,
    val athletePhotoUrl: String,
    val badgeUrl: String,
    val careerProfileId: String,
    val comments: String,
    val createdOn: String,
    val isSponsorOptedIn: Boolean,
    val playerOfTheYearId: String,
    val schoolId: String,
    val sponsorId: String,
    val sportSeasonId: String,
    val ssid: String,
    val teamId: String,
    val type: String
)
