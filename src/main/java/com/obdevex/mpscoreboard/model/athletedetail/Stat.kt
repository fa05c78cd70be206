/*
 * Parcels a stat as three strings in the order displayName, header, value, and the Parcel
 * constructor reads them back in that order. CareerStat and QuickStat write their Stat lists
 * inline by calling writeToParcel for each entry and read them back through CREATOR.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import android.os.Parcel
import android.os.Parcelable

/**
 * One stat cell: header is the column label, displayName its long form, value the text shown.
 */
data class Stat(
    val displayName: String,
    val header: String,
    val value: String
) : Parcelable {
    /**
     * All three values are non-null, so a null string in any slot throws on the !!.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayName)
        parcel.writeString(header)
        parcel.writeString(value)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Stat> {
        override fun createFromParcel(parcel: Parcel): Stat = Stat(parcel)
        override fun newArray(size: Int): Array<Stat?> = arrayOfNulls(size)
    }
}
