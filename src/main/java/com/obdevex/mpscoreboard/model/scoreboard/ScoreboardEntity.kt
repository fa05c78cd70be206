/*
 * A scoreboard entry that Android can pass between components by flattening it into a Parcel and
 * rebuilding it through Creator. writeToParcel and createFromParcel must handle the ten
 * constructor values in the same order and types, so adding a field means editing both.
 */
package com.obdevex.mpscoreboard.model.scoreboard

import android.os.Parcel
import android.os.Parcelable

class ScoreboardEntity (
 var type: String,
 var typeAlias: String,
 var id: String,
 var name: String,
 var sectionName: String,
 var sport: String,
 var gender: String,
 val code: String?,
 val level: String = "varsity",
 val excludetbadate: Boolean = true) : Parcelable {

    // Not written to the parcel
    var scoreboardEntityId: Int = 0

    companion object {
        /**
         * Each access builds a new instance with blank strings, the default level and flag true,
         * and code set to blank rather than null.
         */
        val emptyScoreboardEntity: ScoreboardEntity
            get() = ScoreboardEntity("", "", "", "", "", "", "", "")

        @JvmField
        val CREATOR: Parcelable.Creator<ScoreboardEntity> = Creator()
    }

    class Creator : Parcelable.Creator<ScoreboardEntity> {
        /**
         * Reads values back in write order, and each !! throws if a required string comes back
         * null; code may stay null.
         */
        override fun createFromParcel(parcel: Parcel) = ScoreboardEntity(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString()!!,
                parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<ScoreboardEntity?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {

        writeString(type)
        writeString(typeAlias)
        writeString(id)
        writeString(name)
        writeString(sectionName)
        writeString(sport)
        writeString(gender)
        writeString(code)
        writeString(level)
        // The flag is written as 1 or 0 and read back as true for any nonzero value.
        writeInt((if (excludetbadate) 1 else 0))
    }
}
