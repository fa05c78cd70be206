/*
 * Holds one athlete's roster entry for a team season and turns its nullable height, weight and
 * position fields into display text. Each derived getter builds its string from the stored fields
 * on every call and returns "--" when nothing usable was appended.
 */
package com.obdevex.mpscoreboard.model.profile

/**
 * As a data class, equality, hashing and copy cover only the constructor fields, so the computed
 * properties below play no part in them.
 */
data class ProfileTeam (
    val athleteId: String,
    val canonicalUrl: String,
    val careerProfileId: String,
    val classYear: Int,
    val firstName: String,
    val grade: String,
    val hasPhoto: Boolean,
    val hasStats: Boolean,
    val heightFeet: Int?,
    val heightInches: Int?,
    val isCaptain: Boolean,
    val isDeleted: Boolean,
    val isFemale: Boolean,
    val jersey: String,
    val lastName: String,
    val level: String,
    val photoUrl: String,
    val position1: String?,
    val position2: String?,
    val position3: String?,
    val rosterId: String,
    val schoolCity: String,
    val schoolColor1: String,
    val schoolFormattedName: String,
    val schoolId: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolState: String,
    val secondaryPhotoUrl: String,
    val sport: String,
    val sportSeasonId: String,
    val allSeasonId: String,
    val gender: String,
    val season: String,
    val weight: Int?,
    val weightClass: Any,
    val year: String,
) {
    val height: String
        get() { // gets the full height in feet and inches, or "--" if unknown
            val height = StringBuilder()
            // Each part is tested for null only, so feet 6 with inches null gives "6'", and inches
            // 0 gives "0\"" rather than "--".
            if (heightFeet != null) height.append(heightFeet).append("'")
            if (heightInches != null) height.append(heightInches).append("\"")
            return if (height.isBlank()) "--" else height.toString()
        }

    val weightText: String
        get() { // gets the weight as text, or "--" if unknown
            val weight = StringBuilder()
            // Only null counts as unknown, so a weight of 0 prints as "0".
            if (this.weight != null) weight.append(this.weight)
            return if (weight.isBlank()) "--" else weight.toString()
        }

    val fullName: String
        get() { // gets the full name
            return "$firstName $lastName"
        }

    val yearTeamLevel: String
        get() { // gets the year and team level
            return "$year $level"
        }

    val positions: String
        get() { // gets the comma-separated positions, or "--" if none
            val position = StringBuilder()
            if (!position1.isNullOrBlank()) position.append(position1)
            if (!position2.isNullOrBlank()) {
                if (!position1.isNullOrBlank()) position.append(", ")
                position.append(position2)
            }
            // A separator goes before position3 only when an earlier position was added: position1
            // "C" with position3 "1B" gives "C, 1B", while position1 null, position2 blank and
            // position3 "P" gives "P".
            if (!position3.isNullOrBlank()) {
                if (!position1.isNullOrBlank()) position.append(", ")
                else if (!position2.isNullOrBlank()) position.append(", ")
                position.append(position3)
            }
            return if (position.isBlank()) "--" else position.toString()
        }
}
