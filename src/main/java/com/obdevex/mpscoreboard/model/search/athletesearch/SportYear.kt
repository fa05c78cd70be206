/*
 * Pairs a nullable sport name with its nullable list of years and parcels them as a string
 * followed by a string list, read back in that order.
 */
package com.obdevex.mpscoreboard.model.search.athletesearch

import android.os.Parcel
import android.os.Parcelable

data class SportYear(
    val sport: String?,
    val years: List<String>?
) : Parcelable {
    override fun toString(): String {
        return super.toString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sport)
        parcel.writeStringList(years)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR makes it the static creator Android looks up, and
     * AthleteSearchModel also calls it directly.
     */
    companion object CREATOR : Parcelable.Creator<SportYear> {
        override fun createFromParcel(parcel: Parcel): SportYear {
            return SportYear(
                parcel.readString(),
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<SportYear?> {
            return arrayOfNulls(size)
        }
    }

}
