/*
 * Groups the all-season sport entries for one level and parcels them by nesting each
 * AllSeasonSport's own parcel format. The list is written as a presence flag, then a count and the
 * items, and then level. createFromParcel must read back in that same order.
 */
package com.obdevex.mpscoreboard.model.search.schoolsearch

import android.os.Parcel
import android.os.Parcelable

data class SchoolTeam(
    val allSeasonSports: List<AllSeasonSport>?,
    val level: String?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SchoolTeam> {
            override fun createFromParcel(parcel: Parcel): SchoolTeam {
                // List is stored as a presence flag, then its size and the items
                val list: ArrayList<AllSeasonSport>?
                if (parcel.readInt() == 0) {
                    list = null
                } else {
                    val size = parcel.readInt()
                    // Capacity is presized from the written count. A count of 0 gives an empty
                    // list, unlike the flag-0 case, which gives null.
                    list = ArrayList(size)
                    repeat(size) {
                        list.add(AllSeasonSport.CREATOR.createFromParcel(parcel))
                    }
                }
                return SchoolTeam(
                    list,
                    parcel.readString())
            }

            override fun newArray(size: Int): Array<SchoolTeam?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val allSeasonSports = this.allSeasonSports
        if (allSeasonSports == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(allSeasonSports.size)
            for (sport in allSeasonSports) {
                // Items are written back to back with no per-item marker, so the reader calls
                // AllSeasonSport.CREATOR directly, once per counted item.
                sport.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(level)
    }

    override fun describeContents(): Int {
        return 0
    }
}
