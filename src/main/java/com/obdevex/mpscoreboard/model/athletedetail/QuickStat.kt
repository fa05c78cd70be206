/*
 * Parcels a season card and offers getPositionsString for display. writeToParcel and the Parcel
 * constructor share one order: the school fields, the season id, the required sport, level and
 * year, then grade, two booleans as ints, jersey, the positions list, size and photo, and last the
 * stat count followed by each Stat. The stat list is read back into a new mutable list sized by
 * the written count.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import android.os.Parcel
import android.os.Parcelable

/**
 * One season card of an athlete or coach: school, team, jersey, size and up to seven key stats.
 * year is two digits, e.g. "24".
 */
data class QuickStat(
    val schoolId: String?,
    val schoolName: String?,
    val schoolColor: String?,
    val schoolCity: String?,
    val schoolState: String?,
    val sportSeasonId: String?,
    val sport: String,
    val level: String,
    val year: String,
    val grade: String?,
    val isFemale: Boolean,
    val isCaptain: Boolean,
    val jersey: String?,
    val positions: List<String>?,
    val heightFeet: String?,
    val heightInches: String?,
    val weight: String?,
    val photoUrl: String?,
    val stats: List<Stat>
) : Parcelable {

    /**
     * Non-blank positions joined with ", ", e.g. "QB, S".
     */
    fun getPositionsString(): String = positions.orEmpty().filter { it.isNotBlank() }.joinToString(", ")

    /**
     * sport, level and year are read with !!, so a null in any of those three slots throws here.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.createStringArrayList(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        mutableListOf<Stat>().apply {
            // The count comes from stats.size, which is written just before the stats. 1..size
            // runs size times and does nothing for 0.
            val size = parcel.readInt()
            for (i in 1..size) add(Stat.CREATOR.createFromParcel(parcel))
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(schoolId)
            writeString(schoolName)
            writeString(schoolColor)
            writeString(schoolCity)
            writeString(schoolState)
            writeString(sportSeasonId)
            writeString(sport)
            writeString(level)
            writeString(year)
            writeString(grade)
            // Booleans are stored as 1 or 0 and read back as "not 0", so true and false both
            // round-trip.
            writeInt(if (isFemale) 1 else 0)
            writeInt(if (isCaptain) 1 else 0)
            writeString(jersey)
            // writeStringList writes -1 for a null list, and createStringArrayList returns null
            // for it. So positions stays null instead of becoming an empty list.
            writeStringList(positions)
            writeString(heightFeet)
            writeString(heightInches)
            writeString(weight)
            writeString(photoUrl)
            writeInt(stats.size)
            // Each Stat is written inline after the count, in list order.
            for (i in stats) i.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<QuickStat> {
        override fun createFromParcel(parcel: Parcel): QuickStat = QuickStat(parcel)
        override fun newArray(size: Int): Array<QuickStat?> = arrayOfNulls(size)
    }
}
