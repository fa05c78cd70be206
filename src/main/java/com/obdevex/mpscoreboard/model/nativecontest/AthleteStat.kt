/*
 * Holds one athlete's identity, jersey, grade, up to three positions and stat list for a sport
 * season, and builds display strings from them. fullName shortens the first name to its initial,
 * while getPositions starts with the grade, adds the R.string.dot separator, and then joins the
 * non-blank positions with commas.
 */
package com.obdevex.mpscoreboard.model.nativecontest

import android.content.Context
import com.obdevex.mpscoreboard.R

data class AthleteStat(
    val athleteFirstName: String,
    val athleteGrade: String,
    val athleteId: String,
    val athleteIsDeleted: Boolean,
    val athleteJersey: String,
    val athleteLastName: String,
    val athletePhotoUrl: String,
    val athletePosition1: String,
    val athletePosition2: String,
    val athletePosition3: String,
    val careerId: String,
    val sportSeasonId: String,
    val stats: List<Stat>,
    val teamId: String
) {
    /**
     * Needs a non-empty first name because it reads the first character; "Jane" and "Doe" give "J.
     * Doe".
     */
    val fullName get() = "${athleteFirstName[0]}." + " " + athleteLastName

    fun getPositions(context: Context?): String {
        val stringBuilder: StringBuilder = StringBuilder()
        if (athleteGrade.isNotBlank()) {
            stringBuilder.append(athleteGrade)
        }
        if (athletePosition1.isNotBlank()) {
            if (stringBuilder.isNotBlank()) {
                stringBuilder.append(" ${context?.getString(R.string.dot)} ")
            }
            stringBuilder.append(athletePosition1)
        }
        if (athletePosition2.isNotBlank()) {
            if (athletePosition1.isNotBlank()) {
                stringBuilder.append(", ")
            } else if (stringBuilder.isNotBlank()) {
                stringBuilder.append(" ${context?.getString(R.string.dot)} ")
            }
            stringBuilder.append(athletePosition2)
        }
        // For grade "10" with positions "QB", blank and "WR", the result is "10 <dot> QB, WR":
        // position 3 takes a comma because position 1 is set.
        if (athletePosition3.isNotBlank()) {
            if (athletePosition2.isNotBlank()) {
                stringBuilder.append(", ")
            } else if (athletePosition1.isNotBlank()) {
                stringBuilder.append(", ")
            } else if (stringBuilder.isNotBlank()) {
                stringBuilder.append(" ${context?.getString(R.string.dot)} ")
            }
            stringBuilder.append(athletePosition3)
        }
        return stringBuilder.toString()
    }
}
