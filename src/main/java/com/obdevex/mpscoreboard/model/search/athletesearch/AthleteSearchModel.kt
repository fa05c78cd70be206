/*
 * Holds one athlete entry and passes it between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed order, and Creator.createFromParcel reads them back in that same
 * order, handing each nested SportYear to its own parcel methods. Search results use the
 * constructor directly, while roster entries go through the companion converter, which fills only
 * the fields a roster supplies and records the origin in fromSearchOrRoster.
 */
package com.obdevex.mpscoreboard.model.search.athletesearch

import android.os.Parcel
import android.os.Parcelable
import com.obdevex.mpscoreboard.model.roster.athlete.AthleteRoster

data class AthleteSearchModel(
    val canonicalUrl: String,
    val careerId: String,
    val firstName: String,
    val lastName: String,
    val schoolCity: String,
    val schoolColor1: String,
    val schoolColor2: String,
    val schoolColor3: String,
    val schoolColor4: String,
    val schoolFormattedName: String,
    val schoolId: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolState: String,
    val sportYears: List<SportYear>?,
    val gradeClass: String,
    val photoUrl: String,
    var fromSearchOrRoster: Int = FROM_SEARCH
) : Parcelable {

    /**
     * Joined with one space even when a part is empty, so firstName "" and lastName "Lee" give "
     * Lee".
     */
    val fullName: String
        get() = "$firstName $lastName"

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(canonicalUrl)
            writeString(careerId)
            writeString(firstName)
            writeString(lastName)
            writeString(schoolCity)
            writeString(schoolColor1)
            writeString(schoolColor2)
            writeString(schoolColor3)
            writeString(schoolColor4)
            writeString(schoolFormattedName)
            writeString(schoolId)
            writeString(schoolMascotUrl)
            writeString(schoolName)
            writeString(schoolState)
            // A 0/1 presence flag comes before the list so that null and empty read back
            // differently: null writes 0, an empty list writes 1 then 0, and two items write 1, 2,
            // then both records inline.
            if (sportYears == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(sportYears.size)
                sportYears.forEach { it.writeToParcel(dest, flags) }
            }
            writeString(gradeClass)
            writeString(photoUrl)
            writeInt(fromSearchOrRoster)
        }
    }

    /**
     * Reads must mirror writeToParcel field for field, because reordering or adding a field on one
     * side shifts every later read. Each !! throws if a string slot held null.
     */
    class Creator : Parcelable.Creator<AthleteSearchModel> {
        override fun createFromParcel(parcel: Parcel): AthleteSearchModel {
            return AthleteSearchModel(
                canonicalUrl = parcel.readString()!!,
                careerId = parcel.readString()!!,
                firstName = parcel.readString()!!,
                lastName = parcel.readString()!!,
                schoolCity = parcel.readString()!!,
                schoolColor1 = parcel.readString()!!,
                schoolColor2 = parcel.readString()!!,
                schoolColor3 = parcel.readString()!!,
                schoolColor4 = parcel.readString()!!,
                schoolFormattedName = parcel.readString()!!,
                schoolId = parcel.readString()!!,
                schoolMascotUrl = parcel.readString()!!,
                schoolName = parcel.readString()!!,
                schoolState = parcel.readString()!!,
                sportYears = if (parcel.readInt() == 0) null else arrayListOf<SportYear>().also {
                    // The size written after the flag sets how many SportYear records are read
                    // from the current parcel position.
                    repeat(parcel.readInt()) { _ ->
                        it.add(SportYear.createFromParcel(parcel))
                    }
                },
                gradeClass = parcel.readString()!!,
                photoUrl = parcel.readString()!!,
                fromSearchOrRoster = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AthleteSearchModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Leaves school details, colors, grade and sport years blank or null because the roster
         * supplies none of them here.
         */
        fun getAthleteSearchModelFromAthleteRoster(athleteRoster: AthleteRoster): AthleteSearchModel {
            return AthleteSearchModel(
                canonicalUrl = athleteRoster.canonicalUrl,
                careerId = athleteRoster.careerProfileId,
                firstName = athleteRoster.firstName,
                lastName = athleteRoster.lastName,
                schoolCity = "",
                schoolColor1 = "",
                schoolColor2 = "",
                schoolColor3 = "",
                schoolColor4 = "",
                schoolFormattedName = athleteRoster.schoolFormattedName ?: "",
                schoolId = athleteRoster.schoolId,
                schoolMascotUrl = "",
                schoolName = "",
                schoolState = "",
                sportYears = null,
                gradeClass = "",
                photoUrl = athleteRoster.photoUrl,
                fromSearchOrRoster = FROM_ROSTER
            )
        }

        /**
         * Stored in fromSearchOrRoster to mark which path produced an entry.
         */
        val FROM_SEARCH = 0
        val FROM_ROSTER = 1

        @JvmField
        val CREATOR: Parcelable.Creator<AthleteSearchModel> = Creator()
    }
}
