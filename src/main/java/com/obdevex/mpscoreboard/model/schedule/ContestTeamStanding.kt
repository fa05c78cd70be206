/*
 * Pairs a team id with its overall win-loss-ties string and makes it Parcelable. The two strings
 * are written in order and read back in that same order.
 */
package com.obdevex.mpscoreboard.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class ContestTeamStanding(
        val teamId: String,
        val overallWinLossTies: String
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(teamId)
        dest.writeString(overallWinLossTies)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContestTeamStanding> {
        override fun createFromParcel(parcel: Parcel): ContestTeamStanding {
            // The !! throws if the parcel yields a null string, since both properties are
            // non-null.
            return ContestTeamStanding(
                    parcel.readString()!!,
                    parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ContestTeamStanding?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContestTeamStanding> = Creator()
    }
}
