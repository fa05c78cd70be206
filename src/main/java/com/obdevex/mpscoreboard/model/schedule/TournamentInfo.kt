/*
 * Parcels two nullable strings, name and then tournamentCanonicalUrl. createFromParcel reads them
 * back in that order, and either may be null because writeString and readString keep null.
 */
package com.obdevex.mpscoreboard.model.schedule

import android.os.Parcel
import android.os.Parcelable

/**
 * The tournament a contest belongs to; tournamentCanonicalUrl opens its bracket.
 */
data class TournamentInfo(
    val name: String?,
    val tournamentCanonicalUrl: String?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(tournamentCanonicalUrl)
    }

    companion object CREATOR : Parcelable.Creator<TournamentInfo> {
        override fun createFromParcel(parcel: Parcel): TournamentInfo {
            // Kotlin evaluates arguments left to right, so the first readString fills name and the
            // second fills the URL, matching the write order.
            return TournamentInfo(parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<TournamentInfo?> {
            return arrayOfNulls(size)
        }
    }
}
