/*
 * Holds one athlete's roster entry and builds the short display strings shown for it: joined
 * positions, grade, height, weight, jersey and full name. The text getters each start from an
 * empty StringBuilder and add a segment only when its source field is present, putting a bullet or
 * comma before a segment only if text is already there. The class is also Parcelable:
 * writeToParcel and CREATOR must read and write the fields in exactly the same order, and nullable
 * ints travel as a presence flag followed by the value. A companion factory builds an entry from
 * an athlete search result, filling the fields the search lacks with empty or zero values.
 */
package com.obdevex.mpscoreboard.model.roster.athlete

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.obdevex.mpscoreboard.R
import com.obdevex.mpscoreboard.model.search.athletesearch.AthleteSearchModel

/**
 * String fields are non-null and may be blank, and blank means absent to every getter. Height,
 * weight and weight class are nullable, so a missing value is told apart from zero. Only
 * schoolFormattedName can be reassigned after construction.
 */
data class AthleteRoster(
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
    val photoUrl: String,
    val position1: String,
    val position2: String,
    val position3: String,
    val rosterId: String,
    val schoolId: String,
    val secondaryPhotoUrl: String,
    val sportSeasonId: String,
    val weight: Int?,
    val weightClass: Int?,
    var schoolFormattedName: String?

) : Parcelable {

    /**
     * Builds the summary line in this order: positions, grade, height, weight. For example, with
     * position1 "QB", position2 blank, position3 "S", grade "Jr.", heightFeet 6, heightInches null
     * and weight 185, the result is QB, S • Jr • 6'0" • 185 lbs.
     */
    val athleteInfo: String
        get() {
            val stringBuilder = StringBuilder()
            if (position1.isNotBlank()) {
                stringBuilder.append(position1)
            }
            if (position2.isNotBlank()) {
                if (position1.isNotBlank()) {
                    stringBuilder.append(", ")
                }
                stringBuilder.append(position2)
            }
            // The comma goes before position3 only if one of the earlier positions was written, so
            // a lone position3 gets no leading separator.
            if (position3.isNotBlank()) {
                if (position2.isNotBlank()) {
                    stringBuilder.append(", ")
                } else if (position1.isNotBlank()) {
                    stringBuilder.append(", ")
                }
                stringBuilder.append(position3)
            }
            // The grade segment uses athleteGrade, which has its dots removed, so "Sr." shows as
            // "Sr".
            if (grade.isNotBlank()) {
                if (stringBuilder.isNotBlank()) {
                    stringBuilder.append(" \u2022 ")
                }
                stringBuilder.append(athleteGrade)
            }
            // The height segment appears when either part is known, and a missing part is printed
            // as 0, so feet 5 with no inches gives 5'0".
            if (heightFeet != null || heightInches != null) {
                if (stringBuilder.isNotBlank()) {
                    stringBuilder.append(" \u2022 ")
                }
                heightFeet?.let {
                    stringBuilder.append(it)
                    stringBuilder.append("\'") ?: stringBuilder.append("0\'")
                } ?: stringBuilder.append("0\'")
                heightInches?.let {
                    stringBuilder.append(it)
                    stringBuilder.append('\"') ?: stringBuilder.append("0\'")
                } ?: stringBuilder.append("0\"")
            }
            weight?.let {
                if (stringBuilder.isNotBlank()) {
                    stringBuilder.append(" \u2022 ")
                }
                stringBuilder.append(it)
                stringBuilder.append(" lbs")
            }
            return stringBuilder.toString()
        }

    /**
     * Uses the same rules as athleteInfo, but puts the grade first and shows it as stored, with
     * its dots, followed by positions, height and weight.
     */
    val athleteInfoForDrillDowns: String
        get() {
            val stringBuilder = StringBuilder()
            if (grade.isNotBlank()) {
                stringBuilder.append(grade)
            }
            // The bullet is added only if the grade already put text in the builder; otherwise
            // position1 starts the string.
            if (position1.isNotBlank()) {
                if (stringBuilder.isNotBlank()) {
                    stringBuilder.append(" \u2022 ")
                }
                stringBuilder.append(position1)
            }
            if (position2.isNotBlank()) {
                if (position1.isNotBlank()) {
                    stringBuilder.append(", ")
                }
                stringBuilder.append(position2)
            }
            if (position3.isNotBlank()) {
                if (position2.isNotBlank()) {
                    stringBuilder.append(", ")
                } else if (position1.isNotBlank()) {
                    stringBuilder.append(", ")
                }
                stringBuilder.append(position3)
            }
            if (heightFeet != null || heightInches != null) {
                if (stringBuilder.isNotBlank()) {
                    stringBuilder.append(" \u2022 ")
                }
                heightFeet?.let {
                    stringBuilder.append(it)
                    stringBuilder.append("\'") ?: stringBuilder.append("0\'")
                } ?: stringBuilder.append("0\'")
                heightInches?.let {
                    stringBuilder.append(it)
                    stringBuilder.append('\"') ?: stringBuilder.append("0\'")
                } ?: stringBuilder.append("0\"")
            }
            weight?.let {
                if (stringBuilder.isNotBlank()) {
                    stringBuilder.append(" \u2022 ")
                }
                stringBuilder.append(it)
                stringBuilder.append(" lbs")
            }
            return stringBuilder.toString()
        }

    /**
     * Unlike the summary getters, this puts a space between feet and inches, for example 6' 2". A
     * missing part becomes 0, so an athlete with no height data gets 0' 0" unless the caller
     * passes true.
     */
    fun getHeight(isFromDeletedAthlete: Boolean): String {
        // Returns an empty string only when the caller marks the athlete as deleted and both
        // height parts are null. A deleted athlete with one known part still gets the zero-filled
        // form.
        if (isFromDeletedAthlete && heightFeet == null && heightInches == null) {
            return ""
        }
        val stringBuilder = StringBuilder()
        heightFeet?.let {
            stringBuilder.append(it)
            stringBuilder.append("\'") ?: stringBuilder.append("0\'")
        } ?: stringBuilder.append("0\'")

        heightInches?.let {
            stringBuilder.append(" ")
            stringBuilder.append(it)
            stringBuilder.append('\"') ?: stringBuilder.append(" 0\'")
        } ?: stringBuilder.append(" 0\"")
        return stringBuilder.toString()
    }

    /**
     * Returns "" when weight is null, otherwise, for example, "185 lbs".
     */
    // Named apart from weight, whose getter already has the JVM name getWeight.
    val weightText: String get() {
        val stringBuilder = StringBuilder()
        weight?.let {
            if (stringBuilder.isNotBlank()) {
                stringBuilder.append(" \u2022 ")
            }
            stringBuilder.append(it)
            stringBuilder.append(" lbs")
        }
        return stringBuilder.toString()
    }

    /**
     * Same position joining as in athleteInfo, with nothing else added. For example, "QB", "" and
     * "S" give "QB, S", and three blank positions give an empty string.
     */
    val positions: String get() {
        val stringBuilder = StringBuilder()
        if (position1.isNotBlank()) {
            stringBuilder.append(position1)
        }
        if (position2.isNotBlank()) {
            if (position1.isNotBlank()) {
                stringBuilder.append(", ")
            }
            stringBuilder.append(position2)
        }
        if (position3.isNotBlank()) {
            if (position2.isNotBlank()) {
                stringBuilder.append(", ")
            } else if (position1.isNotBlank()) {
                stringBuilder.append(", ")
            }
            stringBuilder.append(position3)
        }
        return stringBuilder.toString()
    }

    /**
     * This is always a single space between the names, so a blank first name leaves a leading
     * space.
     */
    val fullName: String
        get() = "$firstName $lastName"

    /**
     * A blank jersey falls back to the dash_dash string resource. This is why the method needs a
     * Context and is not a plain property.
     */
    fun getJersey(context: Context) =
        if (jersey.isNotBlank()) {
            jersey
        } else context.getString(R.string.dash_dash)

    /**
     * Removes every dot in the grade, not only a trailing one.
     */
    val athleteGrade: String
        get() = grade.replace(".", "")

    /**
     * Each value goes in the same order that createFromParcel reads it. Booleans are written as 1
     * or 0 ints, and strings are written as they are.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(athleteId)
        parcel.writeString(canonicalUrl)
        parcel.writeString(careerProfileId)
        parcel.writeInt(classYear)
        parcel.writeString(firstName)
        parcel.writeString(grade)
        parcel.writeInt(if (hasPhoto) 1 else 0)
        parcel.writeInt(if (hasStats) 1 else 0)
        // A nullable int is written as a flag: 0 alone means null, and 1 is followed by the value.
        // The reader uses the flag to decide whether a second int follows.
        if (heightFeet == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(heightFeet)
        }
        if (heightInches == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(heightInches)
        }
        parcel.writeInt(if (isCaptain) 1 else 0)
        parcel.writeInt(if (isDeleted) 1 else 0)
        parcel.writeInt(if (isFemale) 1 else 0)
        parcel.writeString(jersey)
        parcel.writeString(lastName)
        parcel.writeString(photoUrl)
        parcel.writeString(position1)
        parcel.writeString(position2)
        parcel.writeString(position3)
        parcel.writeString(rosterId)
        parcel.writeString(schoolId)
        parcel.writeString(secondaryPhotoUrl)
        parcel.writeString(sportSeasonId)
        if (weight == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weight)
        }
        if (weightClass == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(weightClass)
        }
        // This is the only string that may be null when written, and the reader reads it back
        // without a non-null assertion.
        parcel.writeString(schoolFormattedName)
    }

    /**
     * No file descriptors are written, so the contents flag is 0.
     */
    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AthleteRoster> {
            // Reads the values in the same order writeToParcel wrote them. Every string except
            // schoolFormattedName is asserted non-null, so a parcel that holds a null there
            // throws. Each nullable int consumes its flag first and then reads the value only when
            // the flag is non-zero.
            override fun createFromParcel(parcel: Parcel) =
                AthleteRoster(
                    athleteId = parcel.readString()!!,
                    canonicalUrl = parcel.readString()!!,
                    careerProfileId = parcel.readString()!!,
                    classYear = parcel.readInt(),
                    firstName = parcel.readString()!!,
                    grade = parcel.readString()!!,
                    hasPhoto = parcel.readInt() != 0,
                    hasStats = parcel.readInt() != 0,
                    heightFeet = if (parcel.readInt() == 0) null else parcel.readInt(),
                    heightInches = if (parcel.readInt() == 0) null else parcel.readInt(),
                    isCaptain = parcel.readInt() != 0,
                    isDeleted = parcel.readInt() != 0,
                    isFemale = parcel.readInt() != 0,
                    jersey = parcel.readString()!!,
                    lastName = parcel.readString()!!,
                    photoUrl = parcel.readString()!!,
                    position1 = parcel.readString()!!,
                    position2 = parcel.readString()!!,
                    position3 = parcel.readString()!!,
                    rosterId = parcel.readString()!!,
                    schoolId = parcel.readString()!!,
                    secondaryPhotoUrl = parcel.readString()!!,
                    sportSeasonId = parcel.readString()!!,
                    weight = if (parcel.readInt() == 0) null else parcel.readInt(),
                    weightClass = if (parcel.readInt() == 0) null else parcel.readInt(),
                    schoolFormattedName = parcel.readString(),
                )

            // Used by the framework when it unparcels arrays, so each slot starts as null.
            override fun newArray(size: Int): Array<AthleteRoster?> =
                arrayOfNulls(size)
        }

        /**
         * Copies the name, grade, photo, school and career fields from the search model, and
         * hasPhoto is true when the photo URL is not blank. Ids, jersey and positions become empty
         * strings. Height, weight and weight class become 0 rather than null, so athleteInfo
         * prints 0'0" and 0 lbs segments, and getHeight(true) returns 0' 0" rather than an empty
         * string.
         */
        fun getAthleteRosterModelFromAthleteSearch(athleteSearchModel: AthleteSearchModel) =
            AthleteRoster(
                athleteId = "",
                canonicalUrl = athleteSearchModel.canonicalUrl,
                careerProfileId = athleteSearchModel.careerId,
                classYear = 0,
                firstName = athleteSearchModel.firstName,
                grade = athleteSearchModel.gradeClass,
                hasPhoto = athleteSearchModel.photoUrl.isNotBlank(),
                hasStats = false,
                heightFeet = 0,
                heightInches = 0,
                isCaptain = false,
                isDeleted = false,
                isFemale = false,
                jersey = "",
                lastName = athleteSearchModel.lastName,
                photoUrl = athleteSearchModel.photoUrl,
                position1 = "",
                position2 = "",
                position3 = "",
                rosterId = "",
                schoolId = athleteSearchModel.schoolId,
                secondaryPhotoUrl = "",
                sportSeasonId = "",
                weight = 0,
                weightClass = 0,
                schoolFormattedName = athleteSearchModel.schoolFormattedName
            )
    }
}
