/*
 * Holds one team's contest result and live score and makes it Parcelable. writeToParcel and
 * Creator.createFromParcel must keep the same field order, and the nullable Int and Boolean fields
 * are framed by a presence flag.
 */
package com.obdevex.mpscoreboard.model.scores

import android.os.Parcel
import android.os.Parcelable

data class TeamsCalculated(
    val calculatedTeamContestResult: Int?,
    val currentLiveScore: String? = "--",
    val contestId: String?,
    val hasHudlStatsImported: Boolean?,
    val teamId: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A result of 3 writes 1 then 3, while null writes only 0.
        if (calculatedTeamContestResult == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(calculatedTeamContestResult)
        }

        dest.writeString(currentLiveScore)
        dest.writeString(contestId)

        if (hasHudlStatsImported == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // With the presence flag, true becomes 1, 1 and false becomes 1, 0.
            if (hasHudlStatsImported) {
                dest.writeInt(1)
            } else {
                dest.writeInt(0)
            }
        }

        dest.writeString(teamId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TeamsCalculated> {
        /**
         * Fields are read in write order. A null score is passed explicitly, so it stays null
         * rather than taking the "--" default.
         */
        override fun createFromParcel(parcel: Parcel): TeamsCalculated {
            // Nullable values are preceded by a presence flag (0 = null)
            return TeamsCalculated(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TeamsCalculated?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamsCalculated> = Creator()
    }
}
