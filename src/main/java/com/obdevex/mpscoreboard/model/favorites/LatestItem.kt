/*
 * Carries one recent item (its URL, title, optional text, thumbnail and type) across Android
 * parcel boundaries. The parcel constructor reads the five strings back in the same order
 * writeToParcel writes them, and CREATOR sends framework unparcelling into that constructor.
 */
package com.obdevex.mpscoreboard.model.favorites

import android.os.Parcel
import android.os.Parcelable

data class LatestItem(
    var canonicalUrl: String,
    var text: String?,
    var thumbnailUrl: String?,
    var title: String,
    var type: String?
) : Parcelable {
    /**
     * Reads must follow writeToParcel's order; canonicalUrl and title are asserted non-null, so a
     * parcel holding null in either slot throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(canonicalUrl)
        parcel.writeString(text)
        parcel.writeString(thumbnailUrl)
        parcel.writeString(title)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LatestItem> = object : Parcelable.Creator<LatestItem> {
            override fun createFromParcel(parcel: Parcel): LatestItem {
                return LatestItem(parcel)
            }

            override fun newArray(size: Int): Array<LatestItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
