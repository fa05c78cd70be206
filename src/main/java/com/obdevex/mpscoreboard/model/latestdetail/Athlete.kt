/*
 * Holds one athlete's name, grade, school details and stats, and derives display text from them: a
 * full name, a comma-joined list of up to three positions, and a grade-plus-positions line that
 * needs a Context to read the bullet string resource.
 */
package com.obdevex.mpscoreboard.model.latestdetail

import android.content.Context
import com.obdevex.mpscoreboard.R

data class Athlete(
    val athleteFirstName: String,
    val athleteGrade: String,
    val athleteId: String,
    val athleteLastName: String,
    val athletePhotoUrl: String?,
    val athletePosition1: String?,
    val athletePosition2: String?,
    val athletePosition3: String?,
    val careerId: String?,
    val rowNumber: Int,
    val schoolCity: String,
    val schoolColor1: String?,
    val schoolFormattedName: String,
    val schoolMascotUrl: String,
    val schoolName: String?,
    val schoolNameAcronym: String,
    val schoolState: String,
    val sportSeasonId: String,
    val stats: List<Stat>,
    val teamId: String?
) {
    val fullName: String
        get() {
            // A blank first name is dropped along with its trailing space, so first "" and last
            // "Lee" gives "Lee".
            return "${if (this.athleteFirstName.isNotBlank()) "${this.athleteFirstName} " else ""}${this.athleteLastName}"
        }

    val positions: String
        get() {
            val toReturn = StringBuilder()
            if (!athletePosition1.isNullOrBlank()) toReturn.append(athletePosition1)
            if (!athletePosition2.isNullOrBlank()) {
                if (!athletePosition1.isNullOrBlank()) toReturn.append(", ")
                toReturn.append(athletePosition2)
            }
            if (!athletePosition3.isNullOrBlank()) {
                // A separator goes before the third position only when an earlier one was written;
                // e.g. null, "QB", "K" gives "QB, K".
                if (!athletePosition1.isNullOrBlank()) toReturn.append(", ")
                else if (!athletePosition2.isNullOrBlank()) toReturn.append(", ")
                toReturn.append(athletePosition3)
            }
            return toReturn.toString()
        }

    fun getGradeAndPositions(context: Context): String {
        return "${this.athleteGrade} ${context.getString(R.string.square_box_bullet)} ${this.positions}"
    }
}
