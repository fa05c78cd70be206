/*
 * Describes one video thumbnail whose fields may all be null, and makes it Parcelable so it can
 * pass between Android components. The Parcel constructor reads values in the same order that
 * writeToParcel writes them: height, thumbnailId, url, videoId, then width. CREATOR sends
 * framework unparceling to that constructor.
 */
package com.obdevex.mpscoreboard.model.video

import android.os.Parcel
import android.os.Parcelable

data class Thumbnail (
    val height       : Int?,
    val thumbnailId  : String?,
    val url          : String?,
    val videoId      : String?,
    val width        : Int?

): Parcelable {
    // Nullable ints are written as a presence flag followed by the value
    constructor(parcel: Parcel): this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null
    ) {
    }

    /**
     * If this write order and the constructor's read order ever differ, every value after the
     * mismatch is read into the wrong field. For example, height 180 writes 1 then 180, while a
     * null width writes only 0, so the reader reads the flag and no value.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (height == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(height)
        }
        parcel.writeString(thumbnailId)
        parcel.writeString(url)
        parcel.writeString(videoId)
        if (width == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(width)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android finds this object by the name CREATOR when it rebuilds instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<Thumbnail> {
        override fun createFromParcel(parcel: Parcel): Thumbnail {
            return Thumbnail(parcel)
        }

        override fun newArray(size: Int): Array<Thumbnail?> {
            return arrayOfNulls(size)
        }
    }

}
