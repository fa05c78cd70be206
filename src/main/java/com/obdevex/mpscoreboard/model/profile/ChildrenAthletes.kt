package com.obdevex.mpscoreboard.model.profile

/**
 * An athlete profile linked to the user, either the user's own career or a child's. Every field
 * may be missing.
 */
data class ChildrenAthletes(
    val careerId: String?,
    val athleteName: String?,
    val athletePhotoUrl: String?,
    val athleteGradeClass: String?,
    val athleteSchoolId: String?,
    val athleteSchoolName: String?,
    val athleteSchoolColor1: String?,
    val athleteSchoolCity: String?,
    val athleteSchoolState: String?
)
