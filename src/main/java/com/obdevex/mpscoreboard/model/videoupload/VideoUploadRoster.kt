/*
 * Holds one athlete's roster entry as read-only values: identity, physical details, up to three
 * positions, and the school and season it belongs to, with value-based equality and copying from
 * the data class.
 */
package com.obdevex.mpscoreboard.model.videoupload

/**
 * The four height and weight fields are typed Any, so callers must check their runtime type before
 * treating them as numbers.
 */
data class VideoUploadRoster(
    val allSeasonId: String,
    val athleteId: String,
    val canonicalUrl: String,
    val careerProfileId: String,
    val classYear: Int,
    val firstName: String,
    val gender: String,
    val grade: String,
    val hasPhoto: Boolean,
    val hasStats: Boolean,
    val heightFeet: Any,
    val heightInches: Any,
    val isCaptain: Boolean,
    val isDeleted: Boolean,
    val isFemale: Boolean,
    val jersey: String,
    val lastName: String,
    val level: String,
    val photoUrl: String,
    val position1: String,
    val position2: String,
    val position3: String,
    val rosterId: String,
    val schoolCity: String,
    val schoolColor1: String,
    val schoolFormattedName: String,
    val schoolId: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolState: String,
    val season: String,
    val secondaryPhotoUrl: String,
    val sport: String,
    val sportSeasonId: String,
    val weight: Any,
    val weightClass: Any,
    val year: String
)
