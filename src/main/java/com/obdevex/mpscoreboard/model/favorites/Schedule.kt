/*
 * Holds one scheduled contest against an opponent and makes it Parcelable so it can travel through
 * Android Parcels. writeToParcel flattens the sixteen fields in declaration order, and the nested
 * Creator rebuilds an instance by reading them back in that same order. Both lists must change
 * together. The companion exposes a Creator as CREATOR, the field the platform uses to rebuild
 * this type.
 */
package com.obdevex.mpscoreboard.model.favorites

import android.os.Parcel
import android.os.Parcelable

data class Schedule(
    val canonicalUrl: String,
    val contestIsLive: Boolean,
    val dateString: String,
    val hasResult: Boolean,
    val homeAwayType: String,
    val opponentColor1: String,
    val opponentColor2: String,
    val opponentColor3: String,
    val opponentColor4: String,
    val opponentMascotUrl: String,
    val opponentName: String,
    val opponentNameAcronym: String,
    val opponentUrl: String,
    val resultString: String,
    val timeString: String,
    val contestId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(canonicalUrl)
        // Booleans go out as the ints 1 or 0, and the reader maps any nonzero value back to true.
        parcel.writeInt(if (contestIsLive) 1 else 0)
        parcel.writeString(dateString)
        parcel.writeInt(if (hasResult) 1 else 0)
        parcel.writeString(homeAwayType)
        parcel.writeString(opponentColor1)
        parcel.writeString(opponentColor2)
        parcel.writeString(opponentColor3)
        parcel.writeString(opponentColor4)
        parcel.writeString(opponentMascotUrl)
        parcel.writeString(opponentName)
        parcel.writeString(opponentNameAcronym)
        parcel.writeString(opponentUrl)
        parcel.writeString(resultString)
        parcel.writeString(timeString)
        parcel.writeString(contestId)
    }

    /**
     * Zero means no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<Schedule> {
        override fun createFromParcel(parcel: Parcel): Schedule {
            return Schedule(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Schedule?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Schedule> = Creator()
    }
}
