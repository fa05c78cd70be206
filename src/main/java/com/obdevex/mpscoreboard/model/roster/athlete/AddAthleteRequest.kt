/*
 * Carries the data for adding one athlete; optional fields default to zero, empty or false, but
 * athleteId defaults to null.
 */
package com.obdevex.mpscoreboard.model.roster.athlete

/**
 * Both height parts lack defaults, so callers must pass them, even as null.
 */
class AddAthleteRequest(
    val athleteId: String? = null,
    val firstName: String,
    val lastName: String,
    val classYear: Int? = 0,
    val jersey: String? = "",
    val heightFeet: Int?,
    val heightInches: Int?,
    val weight: Int? = 0,
    val position1: String? = "",
    val position2: String? = "",
    val position3: String? = "",
    val isCaptain: Boolean? = false,
    val weightClass: Int? = 0,
    val isFemale: Boolean? = false,
    val sportSeasonId: String? = "",
    val schoolId: String? = "",
    val rosterId: String? = "",
    val careerProfileId: String? = ""
)
