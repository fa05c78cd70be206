/*
 * Parcels a single class name. The nested Creator class and the CREATOR field together give
 * Android the static CREATOR it looks up when unparceling.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import android.os.Parcel
import android.os.Parcelable

/**
 * One AP or honors class of an athlete's academics.
 */
data class Classes(val className: String) : Parcelable {

    class Creator : Parcelable.Creator<Classes> {
        override fun createFromParcel(source: Parcel) = Classes(source)
        override fun newArray(size: Int): Array<Classes?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Classes> = Creator()
    }

    /**
     * A null string in the parcel throws here, because className cannot be null.
     */
    private constructor(source: Parcel) : this(source.readString()!!)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(className)
    }
}
