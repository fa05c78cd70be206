/*
 * Immutable player career profile holding personal, school and social details, plus a derived
 * display name.
 */
package com.obdevex.mpscoreboard.model.video

data class Career(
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
) {
    /**
     * Trimming drops the joining space when either name is blank, so "Ann" and "" yield "Ann".
     */
    val fullName: String
        get() = "$firstName $lastName".trim()
}
