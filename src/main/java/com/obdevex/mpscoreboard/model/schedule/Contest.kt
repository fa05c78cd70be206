/*
 * Contest carries one scheduled contest's data and implements Parcelable so it can travel between
 * Android components inside a Parcel. writeToParcel and the Parcel constructor must handle the
 * fields in the same order. Each nullable nested object, the standings list and each nullable
 * Boolean is preceded by an int flag: 0 means null and 1 means a value follows. CREATOR rebuilds
 * instances through that constructor.
 */
package com.obdevex.mpscoreboard.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class Contest(val contestId: String?,
                   val contestTypeName: String?,
                   val reportScoreUrl: String?,
                   val calculatedFields: CalculatedFields?,
                   val contest: ContestX?,
                   val hudlInfo: HudlInfo?,
                   val tournamentInfo: TournamentInfo?,
                   val contestTeamStandings: List<ContestTeamStanding>?,
                   val canEnterStats: Boolean?,
                   var nfhsStreamUrl: String?,
                   var goFanUrl: String?,
                   val isGameOfTheWeek: Boolean?,
                   val gameSeries: String?) : Parcelable {
    /**
     * Reads fields in exactly the order writeToParcel writes them, and one read out of step shifts
     * every later value. For example, a null hudlInfo was written as a lone 0, so HudlInfo.CREATOR
     * is skipped and the next int is tournamentInfo's flag.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else CalculatedFields.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ContestX.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else HudlInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else TournamentInfo.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else ArrayList<ContestTeamStanding>().apply {
                // After the presence flag comes the element count, so flag 1 and count 2 read two
                // standings. An empty list round-trips as empty rather than null.
                repeat(parcel.readInt()) {
                    add(ContestTeamStanding.CREATOR.createFromParcel(parcel))
                }
            },
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString()) {

    }

    /**
     * Nullable strings go straight to writeString, since Parcel encodes a null string itself. The
     * other nullable values get explicit presence flags.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(contestId)
        dest.writeString(contestTypeName)
        dest.writeString(reportScoreUrl)
        if (calculatedFields == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            calculatedFields.writeToParcel(dest, flags)
        }
        if (contest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            contest.writeToParcel(dest, flags)
        }
        if (hudlInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            hudlInfo.writeToParcel(dest, flags)
        }
        if (tournamentInfo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tournamentInfo.writeToParcel(dest, flags)
        }
        if (contestTeamStandings == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size is written before the elements so the constructor's repeat knows how many
            // to read.
            dest.writeInt(contestTeamStandings.size)
            contestTeamStandings.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        // Written as two ints: false becomes 1 then 0, and null becomes a single 0.
        if (canEnterStats == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (canEnterStats) 1 else 0)
        }
        dest.writeString(nfhsStreamUrl)
        dest.writeString(goFanUrl)
        if (isGameOfTheWeek == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isGameOfTheWeek) 1 else 0)
        }
        dest.writeString(gameSeries)
    }

    /**
     * Zero declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Contest> {
        override fun createFromParcel(parcel: Parcel): Contest {
            return Contest(parcel)
        }

        /**
         * The framework fills the null slots of the returned array.
         */
        override fun newArray(size: Int): Array<Contest?> {
            return arrayOfNulls(size)
        }
    }
}
