/*
 * Identifies a team within a sport season and lets that pair travel between Android components as
 * a Parcelable.
 */
package com.obdevex.mpscoreboard.model.latest

import android.os.Parcel
import android.os.Parcelable

data class TeamReference(
        /**
         * teamId of the team
         */
        val teamId: String,
        /**
         * sportSeasonId of the team
         */
        val sportSeasonId: String) : Parcelable {

    /**
     * Compares only teamId, unlike the data-class equals, which also checks sportSeasonId.
     */
    fun doesItContains(tempTeamId: String): Boolean {
        return teamId == tempTeamId
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The field order here must match createFromParcel, which reads teamId first and then
     * sportSeasonId.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(teamId)
        dest.writeString(sportSeasonId)
    }

    companion object CREATOR : Parcelable.Creator<TeamReference> {
        override fun createFromParcel(`in`: Parcel): TeamReference {
            // Either !! throws a NullPointerException if the parcel holds a null string at that
            // position.
            return TeamReference(`in`.readString()!!, `in`.readString()!!)
        }

        override fun newArray(size: Int): Array<TeamReference?> {
            return arrayOfNulls(size)
        }
    }
}
