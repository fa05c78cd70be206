/*
 * Holds one favorite team's detail (season id, team id, latest items, record, schedules) and
 * converts it to and from an Android Parcel. writeToParcel writes the two strings, then each
 * nullable part as an int flag (0 null, 1 present) followed by its data. Lists also carry a size
 * before their elements. The Parcel constructor reads in exactly this order, so any change to one
 * side must be matched on the other.
 */
package com.obdevex.mpscoreboard.model.favorites

import android.os.Parcel
import android.os.Parcelable

data class FavoriteTeamDetail(
    var allSeasonId: String?,
    var teamId: String, val latestItems: List<LatestItem>?, val record: Record?,
    val schedules: List<Schedule>?
): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else createListLatestItems(parcel),
        if (parcel.readInt() == 0) null else Record.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else createListSchedule(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(allSeasonId)
        dest.writeString(teamId)
        // Example: two items write 1, 2, then each item; null writes just 0.
        if (latestItems == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(latestItems.size)
            for (i in latestItems) {
                i.writeToParcel(dest, flags)
            }
        }
        if (record == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            record.writeToParcel(dest, flags)
        }

        if (schedules == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(schedules.size)
            for (i in schedules) {
                i.writeToParcel(dest, flags)
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FavoriteTeamDetail> {
        override fun createFromParcel(parcel: Parcel): FavoriteTeamDetail {
            return FavoriteTeamDetail(parcel)
        }

        /**
         * Required by Parcelable.Creator; every slot starts as null.
         */
        override fun newArray(size: Int): Array<FavoriteTeamDetail?> {
            return arrayOfNulls(size)
        }

        /**
         * Reads the size written by writeToParcel, then that many items; a size of 0 yields an
         * empty list, which stays distinct from null.
         */
        private fun createListLatestItems(parcel: Parcel): List<LatestItem> {
            val size = parcel.readInt()
            val list = ArrayList<LatestItem>(size)
            repeat(size) {
                list += LatestItem.CREATOR.createFromParcel(parcel)
            }
            return list
        }

        private fun createListSchedule(parcel: Parcel): List<Schedule> {
            val size = parcel.readInt()
            val list = ArrayList<Schedule>(size)
            repeat(size) {
                list += Schedule.CREATOR.createFromParcel(parcel)
            }
            return list
        }
    }
}
