/*
 * Holds one athlete's roster data and turns its nullable fields into display strings, each falling
 * back to "--" when nothing usable is present. The getters only read the constructor values, and
 * the jersey alone takes its fallback from a string resource through a Context.
 */
package com.obdevex.mpscoreboard.model.nativecontest

import android.content.Context
import com.obdevex.mpscoreboard.R

data class AthleteModel(
    val athleteId: String?,
    val careerProfileId: String?,
    val gender: String?,
    val heightFeet: Int?,
    val heightInches: Int?,
    val isCaptain: Boolean?,
    val jersey: String?,
    val level: String?,
    val photoUrl: String?,
    val position1: String?,
    val position2: String?,
    val position3: String?,
    val schoolColor1: String,
    val grade: String?,
    val schoolId: String,
    val schoolName: String?,
    val schoolNameAcronym: String?,
    val sport: String?,
    val sportSeasonId: String?,
    val weight: Int?,
    val year: String?
) {

    val height: String get() {

        val sb = StringBuilder()
        if (heightFeet != null) {
            sb.append(heightFeet)
            if (sb.append("'") == null) sb.append("0'")
        } else sb.append("0'")
        if (heightInches != null) {
            sb.append(" ")
            sb.append(heightInches)
            if (sb.append("\"") == null) sb.append(" 0\"")
        } else sb.append(" 0\"")

        // A missing part is written as zero, so feet 6 with null inches gives "6' 0\""; only when
        // both parts are null or zero does the text equal "0' 0\"" and become "--".
        if ((sb.isBlank().not()) && (sb.toString() != "0' 0\"")) {
            return sb.toString()
        }
        return "--"
    }

    // The weight as display text, e.g. "185 lbs"; named apart from weight, the number.
    val weightText: String get() {
        val sb = StringBuilder()
        if (weight != null) {
            if (sb.toString().isBlank().not()) sb.append(" • ")
            sb.append(weight)
            sb.append(" lbs")
        }

        if ((sb.isBlank().not())) {
            return sb.toString()
        }
        return "--"
    }

    val positions: String get() {
        val sb = StringBuilder()
        if (position1.isNullOrBlank().not()) sb.append(position1)
        if (position2.isNullOrBlank().not()) {
            if (position1.isNullOrBlank().not()) sb.append(", ")
            sb.append(position2)
        }
        if (position3.isNullOrBlank().not()) {
            // The separator goes before position3 whenever any earlier position was written, so
            // positions 1 and 3 alone give "QB, WR".
            if ((position2.isNullOrBlank().not())) sb.append(", ")
            else if (position1.isNullOrBlank().not()) sb.append(", ")
            sb.append(position3)
        }
        if ((sb.isBlank().not())) {
            return sb.toString()
        }
        return "--"
    }

    /**
     * Blank or null jerseys fall back to the dash_dash string resource.
     */
    fun getJersey(context: Context) =
        if (jersey.isNullOrBlank().not()) {
            jersey!!
        } else {
            context.getString(R.string.dash_dash)
        }

    val yearAndGrade: String get() {
        val sb = StringBuilder()
        // A two-digit year gets a "20" prefix, so year "24" with grade "11" gives "2024 | 11".
        if (year.isNullOrBlank().not()) sb.append("20" + year)
        if (grade.isNullOrBlank().not()) {
            if (sb.toString().isBlank().not()) sb.append(" | ")
            sb.append(grade)
        }

        if ((sb.isBlank().not())) {
            return sb.toString()
        }
        return "--"
    }
}
