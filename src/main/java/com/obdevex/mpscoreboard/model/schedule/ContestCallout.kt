/*
 * Holds one schedule callout about a contest and its opponent, and lets Android pass it between
 * components as a Parcel. writeToParcel writes the fourteen properties in constructor order, and
 * Creator.createFromParcel reads them back in that same order. Both sides must change together,
 * because reordering or adding one field shifts every later read. The framework rebuilds instances
 * through CREATOR.
 */
package com.obdevex.mpscoreboard.model.schedule

import android.os.Parcel
import android.os.Parcelable

data class ContestCallout(
        val calloutLink: String?,
        val calloutText: String?,
        val contestId: String?,
        val date: String?,
        val dateCode: Int?,
        val opponentCanonicalUrl: String?,
        val opponentCity: String?,
        val opponentColor1: String?,
        val opponentFormattedName: String?,
        val opponentFormattedNameWithoutState: String?,
        val opponentHomeAwayType: Int?,
        val opponentMascotUrl: String?,
        val opponentName: String?,
        val opponentState: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(calloutLink)
        dest.writeString(calloutText)
        dest.writeString(contestId)
        dest.writeString(date)
        // Nullable ints are written as a presence flag followed by the value
        if (dateCode == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The value is written only after flag 1, so a null takes one int slot and a present
            // value takes two: dateCode 20 writes 1 then 20, while null writes just 0.
            dest.writeInt(dateCode)
        }
        dest.writeString(opponentCanonicalUrl)
        dest.writeString(opponentCity)
        dest.writeString(opponentColor1)
        dest.writeString(opponentFormattedName)
        dest.writeString(opponentFormattedNameWithoutState)
        // The flag-then-value layout is repeated here, and the reader relies on it sitting right
        // after opponentFormattedNameWithoutState.
        if (opponentHomeAwayType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(opponentHomeAwayType)
        }
        dest.writeString(opponentMascotUrl)
        dest.writeString(opponentName)
        dest.writeString(opponentState)
    }

    /**
     * Returns 0 because writeToParcel writes only strings and ints, with no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<ContestCallout> {
        override fun createFromParcel(parcel: Parcel): ContestCallout {
            // Arguments are positional and must match the write order. For each nullable int, a
            // flag of 0 yields null without reading further, and any other flag consumes the next
            // int as the value.
            return ContestCallout(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString())
        }

        /**
         * The framework uses this array when unparcelling arrays of this type; each slot starts
         * null.
         */
        override fun newArray(size: Int): Array<ContestCallout?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContestCallout> = Creator()
    }
}
