/*
 * Parcels a scoreboard team. writeToParcel and CREATOR.createFromParcel share one order: two
 * strings, homeAwayType, seven strings, then isForfeit and isTeamTBA. Nullable Int and Boolean
 * values get a 0 flag when null, or a 1 flag followed by the value, while strings are written as
 * they are. Both sides must change together, because a missing or extra flag shifts every later
 * slot.
 */
package com.obdevex.mpscoreboard.model.scores

import android.os.Parcel
import android.os.Parcelable

/**
 * One side of a scoreboard contest. homeAwayType 0 is the home team. score is text as sent by the
 * server, and result is "W", "L" or "T" once the game is decided.
 */
data class Team(
    val teamId: String?,
    val allSeasonId: String?,
    val homeAwayType: Int?,
    val name: String?,
    val color1: String?,
    val mascotUrl: String?,
    val standings: String?,
    val nationalRank: String?,
    val score: String?,
    val result: String?,
    val isForfeit: Boolean?,
    val isTeamTBA: Boolean?
) : Parcelable {

    /**
     * Nullable Int and Boolean values get a presence flag first, as in ScoresContest.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(teamId)
        parcel.writeString(allSeasonId)
        if (homeAwayType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // homeAwayType is a val, so the null check above smart-casts it to Int here.
            parcel.writeInt(homeAwayType)
        }
        parcel.writeString(name)
        parcel.writeString(color1)
        parcel.writeString(mascotUrl)
        parcel.writeString(standings)
        parcel.writeString(nationalRank)
        // score is a string, so writeString carries a null score by itself without a flag.
        parcel.writeString(score)
        parcel.writeString(result)
        if (isForfeit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // true is stored as 1 and false as 0 after the flag, so false writes [1, 0] and null
            // writes only [0].
            parcel.writeInt(if (isForfeit) 1 else 0)
        }
        if (isTeamTBA == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (isTeamTBA) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team {
            // Each conditional argument reads the flag first and returns null without reading
            // further when the flag is 0. A value slot is read only when the flag says one was
            // written.
            return Team(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Team?> {
            return arrayOfNulls(size)
        }
    }
}
