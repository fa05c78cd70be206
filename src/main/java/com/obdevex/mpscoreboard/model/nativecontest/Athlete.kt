/*
 * Holds one athlete's contest data and derives two display strings from it, a jersey-and-positions
 * label and an abbreviated name, both rebuilt on every read.
 */
package com.obdevex.mpscoreboard.model.nativecontest

data class Athlete(
    val athleteFirstName: String,
    val athleteId: String,
    val athleteJersey: String,
    val athleteLastName: String,
    val athletePhotoUrl: String,
    val athletePosition1: String,
    val athletePosition2: String,
    val athletePosition3: String,
    val careerId: String
) {
    /**
     * Blank fields are skipped, and commas go only between non-blank positions, so jersey "7" with
     * positions "PG", "", "SF" gives "#7 - PG, SF".
     */
    val positions: String get() {
        val result = StringBuilder()
        if (!athleteJersey.isBlank()) {
            result.append("#$athleteJersey")
        }
        if (!athletePosition1.isBlank()) {
            if (!result.isBlank()) result.append(" - ")
            result.append(athletePosition1)
        }
        if (!athletePosition2.isBlank()) {
            if (!athletePosition1.isBlank()) {
                result.append(", ")
            }
            result.append(athletePosition2)
        }
        if (!athletePosition3.isBlank()) {
            if (!athletePosition2.isBlank()) {
                result.append(", ")
            } else if (!athletePosition1.isBlank()) {
                result.append(", ")
            }
            result.append(athletePosition3)
        }
        return result.toString()
    }

    val fullName: String get() {
        // Requires a non-empty first name because index 0 is read directly; "Alex" and "Lee" give
        // "A. Lee".
        return athleteFirstName[0].toString() + ". " + athleteLastName
    }
}
