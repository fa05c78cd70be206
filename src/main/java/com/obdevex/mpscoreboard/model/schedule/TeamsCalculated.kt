/*
 * Holds one team's computed result for a contest and makes it Parcelable by hand. writeToParcel
 * and createFromParcel must keep the same field order, and each nullable Int or Boolean is written
 * as a presence flag followed by its value.
 */
package com.obdevex.mpscoreboard.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class TeamsCalculated(
    val calculatedTeamContestResult: Int?,
    val contestId: String?,
    val currentLiveScore: String?,
    val hasHudlStatsImported: Boolean?,
    val teamId: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag marks null; otherwise 1 is written and then the value, so a result of 0 is
        // stored as 1, 0.
        if (calculatedTeamContestResult == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(calculatedTeamContestResult)
        }

        parcel.writeString(contestId)
        parcel.writeString(currentLiveScore)
        if (hasHudlStatsImported == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean is stored as an Int, 1 for true and 0 for false.
            parcel.writeInt(if (hasHudlStatsImported) 1 else 0)
        }

        parcel.writeString(teamId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TeamsCalculated> {
        override fun createFromParcel(parcel: Parcel): TeamsCalculated {

            // Kotlin evaluates the arguments left to right, so the reads follow the order of the
            // writes.
            return TeamsCalculated(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<TeamsCalculated?> {
            return arrayOfNulls(size)
        }
    }
}
