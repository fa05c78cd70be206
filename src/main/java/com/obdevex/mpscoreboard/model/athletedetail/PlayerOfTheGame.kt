/*
 * Holds one player-of-the-game award record for a contest, with the athlete, school, team and
 * season IDs, and builds a short display name.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class PlayerOfTheGame(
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
) {
    /**
     * Needs a non-empty athleteFirstName, since [0] reads its first character; for example
     * "Jordan" and "Lee" give "J. Lee".
     */
    val fullName: String
        get() = "${athleteFirstName[0]}. $athleteLastName"
}
