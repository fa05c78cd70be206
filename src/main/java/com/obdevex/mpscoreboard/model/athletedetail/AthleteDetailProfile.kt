/*
 * Holds an athlete's profile as one immutable value: nested academics, measurements and
 * availability objects, lists of awards, teams, interests and activities, plus name and school
 * fields.
 */
package com.obdevex.mpscoreboard.model.athletedetail

/**
 * All properties are non-null without defaults, so each must be given.
 */
data class AthleteDetailProfile(
    val academics: Academics,
    val achievementsAwards: List<AchievementsAward>,
    val canonicalUrl: String,
    val careerId: String,
    val clubTeams: List<ClubTeam>,
    val collegeInterests: List<CollegeInterest>,
    val collegeStudyAreas: List<CollegeStudyArea>,
    val dataAvailability: DataAvailability,
    val extracurriculars: List<Extracurricular>,
    val favoriteCount: Int,
    val firstName: String,
    val isClaimed: Boolean,
    val lastName: String,
    val measurements: Measurements,
    val photoUrl: String,
    val schoolId: String,
    val schoolName: String
)
