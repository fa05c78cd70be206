/*
 * Holds eighteen string fields describing a school team tied to an admin role, and lets Android
 * pass it between components inside a Parcel. writeToParcel writes each field in declaration
 * order, and the nested Creator, exposed as CREATOR, reads them back in that same order. Both
 * sides must change together, since a skipped or reordered field shifts every later value.
 */
package com.obdevex.mpscoreboard.model.profile

import android.os.Parcel
import android.os.Parcelable

data class AthleticDirectorTeam(
    val adminRoleTitle: String,
    val allSeasonId: String,
    val gender: String,
    val schoolCity: String,
    val schoolColor1: String,
    val schoolColor2: String,
    val schoolColor3: String,
    val schoolColor4: String,
    val schoolId: String,
    val schoolMascot: String,
    val schoolMascotUrl: String,
    val schoolName: String,
    val schoolState: String,
    val season: String,
    val sport: String,
    val sportSeasonId: String,
    val teamLevel: String,
    val year: String
) : Parcelable {
    class Creator : Parcelable.Creator<AthleticDirectorTeam> {
        /**
         * Arguments follow constructor order, which matches the write order in writeToParcel; each
         * !! throws if a null string sits at that position.
         */
        override fun createFromParcel(parcel: Parcel) = AthleticDirectorTeam(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )
        override fun newArray(size: Int) = arrayOfNulls<AthleticDirectorTeam>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AthleticDirectorTeam> = Creator()
    }

    /**
     * Returning 0 marks the contents as holding no file descriptors.
     */
    override fun describeContents() = 0

    /**
     * This sequence is the layout that Creator.createFromParcel reads back; flags is unused.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(adminRoleTitle)
        dest.writeString(allSeasonId)
        dest.writeString(gender)
        dest.writeString(schoolCity)
        dest.writeString(schoolColor1)
        dest.writeString(schoolColor2)
        dest.writeString(schoolColor3)
        dest.writeString(schoolColor4)
        dest.writeString(schoolId)
        dest.writeString(schoolMascot)
        dest.writeString(schoolMascotUrl)
        dest.writeString(schoolName)
        dest.writeString(schoolState)
        dest.writeString(season)
        dest.writeString(sport)
        dest.writeString(sportSeasonId)
        dest.writeString(teamLevel)
        dest.writeString(year)
    }
}
