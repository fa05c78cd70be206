/*
 * Holds one sport offering of a school (ids, school display data, gender, level, season and sport)
 * and moves it through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order and with the same types, nine strings then the viewType int. Any
 * added field needs matching edits in both places.
 */
package com.obdevex.mpscoreboard.model.search.schoolsearch

import android.os.Parcel
import android.os.Parcelable

data class AllSeasonSport(
    val allSeasonId: String?,
    var schoolId: String?,
    var schoolName: String?,
    var schoolColor1: String?,
    var mascotUrl: String?,
    val gender: String?,
    val level: String?,
    val season: String?,
    val sport: String,
    var viewType: Int = DATA
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AllSeasonSport> {
            // Reads strictly in write order. sport uses !! because it is written from a non-null
            // property, so a parcel holding null in that slot throws here.
            override fun createFromParcel(parcel: Parcel): AllSeasonSport {
                return AllSeasonSport(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<AllSeasonSport?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Values for viewType: DATA, the default, marks an ordinary row and HEADER a header row.
         */
        const val HEADER = 1
        const val DATA = 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(allSeasonId)
        parcel.writeString(schoolId)
        parcel.writeString(schoolName)
        parcel.writeString(schoolColor1)
        parcel.writeString(mascotUrl)
        parcel.writeString(gender)
        parcel.writeString(level)
        parcel.writeString(season)
        parcel.writeString(sport)
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }

}
