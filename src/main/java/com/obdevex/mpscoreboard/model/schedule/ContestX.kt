/*
 * Holds one contest entry from a schedule, with every field nullable, and turns it into an Android
 * Parcel and back so it can be passed between components. writeToParcel writes the fields in
 * declaration order. The private Parcel constructor reads them back in that same order. Creator
 * wraps that constructor and is published as CREATOR. Strings go through writeString and
 * readString directly, while the Int, Boolean and Team-list fields first get an int presence flag.
 * Both sequences must stay in lockstep: changing a field on one side only shifts every later read.
 */
package com.obdevex.mpscoreboard.model.schedule

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equals, hashCode and copy cover every constructor property, including the
 * contents of the teams list.
 */
data class ContestX(
    val city: String?,
    val contestId: String?,
    val createdOn: String?,
    val date: String?,
    val dateCode: Int?,
    val details: String?,
    val gameSource: String?,
    val hasResult: Boolean?,
    val hasStory: Boolean?,
    val importedOn: String?,
    val isDeleted: Boolean?,
    val isFlagged: Boolean?,
    val isGow: Boolean?,
    val isMultiTeam: Boolean?,
    val isScheduleImport: Boolean?,
    val isScoreImport: Boolean?,
    val location: String?,
    val modifiedOn: String?,
    val name: String?,
    val scoreAddedOn: String?,
    val scoreSource: String?,
    val scoreStamp: String?,
    val scoresAddedByUserId: String?,
    val shouldBuildNewStory: Boolean?,
    val shouldOverrideConf: Boolean?,
    val sportSeasonId: String?,
    val state: String?,
    val storyPickedupOn: String?,
    val teams: List<Team>?,
    val tournamentBracketId: String?,
    val tournamentId: String?
): Parcelable {
    // Nullable values are read as a presence flag followed by the value.
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) ArrayList<Team>().apply {
            // The count written by writeToParcel is read here, and then each Team is consumed in
            // order. An empty list comes back as an empty ArrayList, not as null, because its flag
            // was 1 and its count 0.
            repeat(parcel.readInt()) {
                add(Team.CREATOR.createFromParcel(parcel))
            }
        } else null,
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The parcel framework calls this to rebuild instances and to size typed arrays. newArray
     * returns a null-filled array of the requested length.
     */
    class Creator : Parcelable.Creator<ContestX> {
        override fun createFromParcel(parcel: Parcel): ContestX {
            return ContestX(parcel)
        }

        override fun newArray(size: Int): Array<ContestX?> {
            return arrayOfNulls<ContestX>(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContestX> = Creator()
    }

    /**
     * Zero declares that the parcel carries no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(city)
        dest.writeString(contestId)
        dest.writeString(createdOn)
        dest.writeString(date)
        // Example: dateCode 5 writes 1 and then 5. A null writes only 0, so the reader skips the
        // second readInt.
        dest.writeInt(if (dateCode == null) 0 else 1)
        dateCode?.let { dest.writeInt(it) }
        dest.writeString(details)
        dest.writeString(gameSource)
        // Each nullable Boolean uses one or two ints: null writes 0, false writes 1 then 0, and
        // true writes 1 then 1. The constructor turns a nonzero second int into true.
        dest.writeInt(if (hasResult == null) 0 else 1)
        if (hasResult != null) {
            dest.writeInt(if (hasResult) 1 else 0)
        }
        dest.writeInt(if (hasStory == null) 0 else 1)
        if (hasStory != null) {
            dest.writeInt(if (hasStory) 1 else 0)
        }
        dest.writeString(importedOn)
        dest.writeInt(if (isDeleted == null) 0 else 1)
        if (isDeleted != null) {
            dest.writeInt(if (isDeleted) 1 else 0)
        }
        dest.writeInt(if (isFlagged == null) 0 else 1)
        if (isFlagged != null) {
            dest.writeInt(if (isFlagged) 1 else 0)
        }
        dest.writeInt(if (isGow == null) 0 else 1)
        if (isGow != null) {
            dest.writeInt(if (isGow) 1 else 0)
        }
        dest.writeInt(if (isMultiTeam == null) 0 else 1)
        if (isMultiTeam != null) {
            dest.writeInt(if (isMultiTeam) 1 else 0)
        }
        dest.writeInt(if (isScheduleImport == null) 0 else 1)
        if (isScheduleImport != null) {
            dest.writeInt(if (isScheduleImport) 1 else 0)
        }
        dest.writeInt(if (isScoreImport == null) 0 else 1)
        if (isScoreImport != null) {
            dest.writeInt(if (isScoreImport) 1 else 0)
        }
        dest.writeString(location)
        dest.writeString(modifiedOn)
        dest.writeString(name)
        dest.writeString(scoreAddedOn)
        dest.writeString(scoreSource)
        dest.writeString(scoreStamp)
        dest.writeString(scoresAddedByUserId)
        dest.writeInt(if (shouldBuildNewStory == null) 0 else 1)
        if (shouldBuildNewStory != null) {
            dest.writeInt(if (shouldBuildNewStory) 1 else 0)
        }
        dest.writeInt(if (shouldOverrideConf == null) 0 else 1)
        if (shouldOverrideConf != null) {
            dest.writeInt(if (shouldOverrideConf) 1 else 0)
        }
        dest.writeString(sportSeasonId)
        dest.writeString(state)
        dest.writeString(storyPickedupOn)
        // The teams field is laid out as a flag, a size and then each Team's own fields, matching
        // the ArrayList branch of the constructor.
        dest.writeInt(if (teams == null) 0 else 1)
        teams?.let {
            dest.writeInt(it.size)
            // The caller's flags are passed unchanged to each nested Team.
            it.forEach { team ->
                team.writeToParcel(dest, flags)
            }
        }
        // These last two strings come after the team data. A Team whose read does not consume
        // exactly what its write produced would misalign them.
        dest.writeString(tournamentBracketId)
        dest.writeString(tournamentId)
    }

}
