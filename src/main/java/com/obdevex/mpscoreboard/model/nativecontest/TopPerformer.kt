/*
 * Holds one athlete's top-performer entry and derives display text from it: a two-line name and a
 * label joining jersey number and positions.
 */
package com.obdevex.mpscoreboard.model.nativecontest

import android.content.Context
import com.obdevex.mpscoreboard.R

data class TopPerformer(
    val athleteFirstName: String,
    val athleteId: String,
    val athleteJersey: String,
    val athleteLastName: String,
    val athletePhotoUrl: String,
    val athletePosition1: String,
    val athletePosition2: String,
    val athletePosition3: String,
    val careerId: String,
    val groupName: String,
    val sportSeasonId: String,
    val statsString: String,
    val teamId: String
) {
    /**
     * The newline makes the name render as first name over last name.
     */
    val fullName: String get() {
        return "$athleteFirstName\n$athleteLastName"
    }

    /**
     * Blank fields are skipped, and the localized dot string separates the jersey from the first
     * position while commas separate positions; for example, jersey 12 with positions QB and LB
     * gives "#12", the dot, then "QB, LB".
     */
    fun getPositions(context: Context?): String {
        val positions = StringBuilder()
        if (athleteJersey.isNotBlank()) {
            positions.append("#$athleteJersey")
        }
        if (athletePosition1.isNotBlank()) {
            if (positions.isNotBlank()) {
                positions.append(" ${context?.getString(R.string.dot)} ")
            }
            positions.append(athletePosition1)
        }
        if (athletePosition2.isNotBlank()) {
            // A comma is used only when position 1 was written; otherwise the dot is used, and
            // only if the jersey is already present.
            if (athletePosition1.isNotBlank()) {
                positions.append(", ")
            } else if (positions.isNotBlank()) {
                positions.append(" ${context?.getString(R.string.dot)} ")
            }
            positions.append(athletePosition2)
        }
        if (athletePosition3.isNotBlank()) {
            // Position 3 takes a comma if either earlier position was written, and falls back to
            // the dot only when just the jersey precedes it.
            if (athletePosition2.isNotBlank()) {
                positions.append(", ")
            } else if (athletePosition1.isNotBlank()) {
                positions.append(", ")
            } else if (positions.isNotBlank()) {
                positions.append(" ${context?.getString(R.string.dot)} ")
            }
            positions.append(athletePosition3)
        }
        return positions.toString()
    }
}
