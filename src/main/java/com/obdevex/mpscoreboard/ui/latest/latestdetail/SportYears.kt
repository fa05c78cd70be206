/*
 * Holds one season entry for a sport and writes it to a Parcel so it can be passed in intents or
 * bundles. createFromParcel reads the fields back in the same order they were written. fullName is
 * the season and year joined by one space.
 */
package com.obdevex.mpscoreboard.ui.latest.latestdetail

import android.os.Parcel
import android.os.Parcelable

data class SportYears(
    val name: String,
    val season: String,
    val year: String,
    val sport:String?,
    val gender:String?,
    val level: String?,
    val isPublished: Boolean?
): Parcelable {
    val fullName: String
        get() = "$season $year"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(season)
        dest.writeString(year)
        dest.writeString(sport)
        dest.writeString(gender)
        dest.writeString(level)
        // A nullable Boolean is written as a presence int followed by its value: null gives [0],
        // true gives [1, 1], and false gives [1, 0].
        if (isPublished == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isPublished) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SportYears>{
        override fun createFromParcel(parcel: Parcel): SportYears {
            // The first three strings are asserted non-null. The last argument reads the presence
            // int first and reads the value int only when that is nonzero, matching writeToParcel.
            return SportYears(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else (parcel.readInt() != 0)
            )
        }

        override fun newArray(size: Int): Array<SportYears?> {
            return arrayOfNulls(size)
        }
    }
}
