/*
 * Pairs an optional league standing with an optional overall standing and parcels both. Each one
 * is preceded by an int flag, 0 for null and 1 for present. The flag tells the reader whether to
 * call the nested CREATOR.
 */
package com.obdevex.mpscoreboard.model.favorites

import android.os.Parcel
import android.os.Parcelable

data class Record(val leagueStanding: LeagueStanding?,
                  val overallStanding: OverallStanding?): Parcelable {
    /**
     * Example: the values 0, then 1, then overall standing data give a null leagueStanding and a
     * filled overallStanding.
     */
    private constructor(p: Parcel) : this(
        if(p.readInt() == 0) null else LeagueStanding.CREATOR.createFromParcel(p),
        if(p.readInt() == 0) null else OverallStanding.CREATOR.createFromParcel(p)
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes league before overall, which is the order the constructor reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(leagueStanding == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            leagueStanding.writeToParcel(dest, flags)
        }

        if(overallStanding == null){
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            overallStanding.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object: Parcelable.Creator<Record> {
            override fun createFromParcel(p: Parcel): Record {
                return Record(p)
            }

            override fun newArray(size: Int): Array<Record?> {
                return arrayOfNulls(size)
            }
        }
    }
}
