/*
 * Parcels a schedule team with a presence flag before each nullable Int and Boolean.
 * writeNullableInt and writeNullableBoolean write 0 for null, or 1 followed by the value. The
 * private constructor reads a flag and then reads a value only when the flag is non-zero. Strings
 * are written directly, because writeString and readString already keep null. The reader's order
 * must follow writeToParcel exactly, since a missed flag shifts every later slot.
 */
package com.obdevex.mpscoreboard.model.schedule

import android.os.Parcel
import android.os.Parcelable

/**
 * One team of a scheduled contest. teamId, isTeamTBA, homeAwayType and contestType are mutable
 * because the schedule editor changes them before sending the contest back.
 */
data class Team(
    var teamId: String?,
    val sportSeasonId: String?,
    val name: String?,
    val schoolNameAcronym: String?,
    val city: String?,
    val mascotUrl: String?,
    val color1: String?,
    var homeAwayType: Int?,
    var contestType: Int?,
    val score: Int?,
    val result: String?,
    val isForfeit: Boolean?,
    var isTeamTBA: Boolean?,
    val hasStats: Boolean?
) : Parcelable {

    // Nullable values are read as a presence flag followed by the value, as in ContestX.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    )

    /**
     * The order is seven strings, then homeAwayType, contestType, score, result, isForfeit,
     * isTeamTBA and hasStats; the constructor reads in this same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(teamId)
        dest.writeString(sportSeasonId)
        dest.writeString(name)
        dest.writeString(schoolNameAcronym)
        dest.writeString(city)
        dest.writeString(mascotUrl)
        dest.writeString(color1)
        writeNullableInt(dest, homeAwayType)
        writeNullableInt(dest, contestType)
        writeNullableInt(dest, score)
        dest.writeString(result)
        writeNullableBoolean(dest, isForfeit)
        writeNullableBoolean(dest, isTeamTBA)
        writeNullableBoolean(dest, hasStats)
    }

    /**
     * A null takes one int slot and a value takes two. For example, null writes [0] and 3 writes
     * [1, 3].
     */
    private fun writeNullableInt(dest: Parcel, value: Int?) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(value)
        }
    }

    /**
     * The value is stored as 1 or 0 after the flag, so true writes [1, 1], false writes [1, 0] and
     * null writes [0].
     */
    private fun writeNullableBoolean(dest: Parcel, value: Boolean?) {
        if (value == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (value) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Team> {
        override fun createFromParcel(parcel: Parcel): Team = Team(parcel)
        override fun newArray(size: Int): Array<Team?> = arrayOfNulls(size)
    }
}
