/*
 * Makes CareerStat Parcelable by hand. writeToParcel writes sport, position, the stat count and
 * then each Stat. The Parcel constructor reads them back in exactly that order, so the two must
 * change together.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import android.os.Parcel
import android.os.Parcelable

/**
 * Career totals of one sport, shown as up to seven stat cells.
 */
data class CareerStat(
    val sport: String,
    val position: String?,
    val stats: List<Stat>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        mutableListOf<Stat>().apply {
            // The count written by writeToParcel says how many Stat entries follow. For 0, the
            // range 1..0 is empty and the list stays empty.
            val size = parcel.readInt()
            for (i in 1..size) add(Stat.CREATOR.createFromParcel(parcel))
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sport)
        parcel.writeString(position)
        parcel.writeInt(stats.size)
        // Each Stat writes its three strings inline with no length of its own, so only the order
        // separates one Stat from the next.
        for (i in stats) i.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CareerStat> {
        override fun createFromParcel(parcel: Parcel): CareerStat = CareerStat(parcel)
        override fun newArray(size: Int): Array<CareerStat?> = arrayOfNulls(size)
    }
}
