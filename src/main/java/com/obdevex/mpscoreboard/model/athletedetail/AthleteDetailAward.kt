/*
 * Carries an athlete's identity, school, photo and an award list that may be null.
 */
package com.obdevex.mpscoreboard.model.athletedetail

data class AthleteDetailAward(
    var athleteAwards: List<AthleteAward>?,
    val careerId: String,
    val dataAvailability: DataAvailability,
    val firstName: String,
    val isClaimed: Boolean,
    val lastName: String,
    val photoUrl: String,
    val schoolName: String
) {
    /**
     * Declared in the class body, so equals, hashCode and toString skip it; it joins the two names
     * with one space.
     */
    val athleteFullName: String
        get() = "$firstName $lastName"
}
