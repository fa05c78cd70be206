/*
 * Carries per-career flags saying which kinds of content exist, and lets Android pass them between
 * components inside a Parcel. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them: the career id string first, then the six booleans stored as ints.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import android.os.Parcel
import android.os.Parcelable

data class DataAvailability(
    val careerId: String,
    val hasArticles: Boolean,
    val hasAwards: Boolean,
    val hasHudlVideos: Boolean,
    val hasPhotos: Boolean,
    val hasVideos: Boolean,
    val hasStats: Boolean
) : Parcelable {
    /**
     * Any nonzero int reads back as true, and a null id string makes the non-null assertion throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(careerId)
        parcel.writeInt(if (hasArticles) 1 else 0)
        parcel.writeInt(if (hasAwards) 1 else 0)
        parcel.writeInt(if (hasHudlVideos) 1 else 0)
        parcel.writeInt(if (hasPhotos) 1 else 0)
        parcel.writeInt(if (hasVideos) 1 else 0)
        parcel.writeInt(if (hasStats) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Named CREATOR because Android looks up that static field to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DataAvailability> {
        override fun createFromParcel(parcel: Parcel): DataAvailability = DataAvailability(parcel)
        override fun newArray(size: Int): Array<DataAvailability?> = arrayOfNulls(size)
    }
}
