/*
 * Carries a team's overall standing and flattens it into an Android Parcel. The standing is made
 * of win-loss-tie strings by venue, points, points against, a streak and a winning percentage. The
 * private constructor reads four strings, three ints, a string and a double, in the order
 * writeToParcel writes them. CREATOR calls that constructor, and Record uses CREATOR to rebuild
 * its nested overall standing.
 */
package com.obdevex.mpscoreboard.model.favorites

import android.os.Parcel
import android.os.Parcelable

data class OverallStanding(val awayWinLossTies: String,
                           val homeWinLossTies: String,
                           val neutralWinLossTies: String,
                           val overallWinLossTies: String,
                           val points: Int,
                           val pointsAgainst: Int,
                           val streak: Int,
                           val streakResult: String,
                           val winningPercentage: Double): Parcelable {

    /**
     * Each readString result is cast to a non-null String. The cast throws if that slot held null.
     */
    private constructor(p: Parcel) : this(
        p.readString() as String,
        p.readString() as String,
        p.readString() as String,
        p.readString() as String,
        p.readInt(),
        p.readInt(),
        p.readInt(),
        p.readString() as String,
        p.readDouble()
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * This order must mirror the private constructor. Swapping an int and a string would misread
     * every field after them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(awayWinLossTies)
        dest.writeString(homeWinLossTies)
        dest.writeString(neutralWinLossTies)
        dest.writeString(overallWinLossTies)
        dest.writeInt(points)
        dest.writeInt(pointsAgainst)
        dest.writeInt(streak)
        dest.writeString(streakResult)
        dest.writeDouble(winningPercentage)
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<OverallStanding> {
            override fun createFromParcel(p: Parcel): OverallStanding {
                return OverallStanding(p)
            }

            override fun newArray(size: Int): Array<OverallStanding?> {
                return arrayOfNulls(size)
            }
        }
    }
}
