/*
 * Holds an athlete's profile for deep linking, covering bio, grade, social handles, sports played
 * and school details. It also offers a display name built from the first and last names.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class AthleteInfoDeeplinking(
    val bio: String,
    val careerId: String,
    val facebookProfile: String,
    val firstName: String,
    val gradeClass: String,
    val lastName: String,
    val photoUrl: String,
    val schoolCity: String,
    val schoolColor: String,
    val schoolFormattedName: String,
    val schoolId: String,
    val schoolMascot: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolState: String,
    val sportsPlayed: List<String>,
    val sportsPlayedString: String,
    val twitterHandle: String
)
{
    fun getName(): String
    {
        // Joins the two names with one space and does not trim them, so "Ann" and "" give "Ann ".
        return "$firstName $lastName"
    }
}
