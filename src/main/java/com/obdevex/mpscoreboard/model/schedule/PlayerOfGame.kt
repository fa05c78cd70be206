/*
 * Holds one player-of-the-game award, linking an athlete to a contest, team, school and season,
 * and builds a display name.
 */
package com.obdevex.mpscoreboard.model.schedule

data class PlayerOfGame(
    val athleteFirstName: String,
    val athleteId: String,
    val athleteLastName: String,
    val athletePhotoUrl: String,
    val badgeUrl: String,
    val careerProfileId: String,
    val comments: String,
    val contestId: String,
    val createdOn: String,
    val modifiedOn: String,
    val playerOfTheGameId: String,
    val schoolId: String,
    val sportSeasonId: String,
    val ssid: String,
    val teamId: String,
    val type: String
){
    /**
     * Recomputed on each read and joined with a single space; for example, "Ann" and "Lee" give
     * "Ann Lee".
     */
    val fullName: String get() = "$athleteFirstName $athleteLastName"
}
