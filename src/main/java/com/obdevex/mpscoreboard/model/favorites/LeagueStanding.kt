/*
 * Parcels a league standing whose six fields are all nullable. Strings pass straight through
 * writeString and readString. The Double percentage is wrapped in an int marker because
 * writeDouble takes a non-null double. The parcel constructor and writeToParcel must keep the same
 * field order and marker layout, and CREATOR hands reading to that constructor.
 */
package com.obdevex.mpscoreboard.model.favorites

import android.os.Parcel
import android.os.Parcelable

data class LeagueStanding(
    val canonicalUrl: String?,
    val conferenceStandingPlacement: String?,
    val conferenceWinLossTies: String?,
    val conferenceWinningPercentage: Double?,
    val leagueName: String?,
    val leagueAlias: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readDouble() },
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(canonicalUrl)
        parcel.writeString(conferenceStandingPlacement)
        parcel.writeString(conferenceWinLossTies)
        // A presence flag precedes the optional percentage
        val percentage = conferenceWinningPercentage
        // For 0.625 this writes 1 then 0.625; for null it writes only 0, so the next read is
        // leagueName.
        if (percentage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(percentage)
        }
        parcel.writeString(leagueName)
        parcel.writeString(leagueAlias)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LeagueStanding> = object : Parcelable.Creator<LeagueStanding> {
            override fun createFromParcel(parcel: Parcel): LeagueStanding {
                return LeagueStanding(parcel)
            }

            override fun newArray(size: Int): Array<LeagueStanding?> {
                return arrayOfNulls(size)
            }
        }
    }
}
