/*
 * Parcels a video as eleven values in declaration order: nine strings plus two ints, viewCount and
 * uploadStatus. writeToParcel and the Parcel constructor must keep the same order, because the
 * reader takes each slot by its position.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import android.os.Parcel
import android.os.Parcelable

/**
 * A video of a user, team, career or contest. durationString and formattedPublishedOn come
 * preformatted from the server. uploadStatus is the processing state of an uploaded video.
 */
data class Video(
    val videoId: String,
    val title: String,
    val description: String?,
    val thumbnailUrl: String?,
    val durationString: String?,
    val formattedPublishedOn: String?,
    val viewCount: Int,
    val canonicalUrl: String,
    val externalPartner: String?,
    val userId: String?,
    val uploadStatus: Int
) : Parcelable {
    /**
     * videoId, title and canonicalUrl are read with !!, so a null in those slots throws. The other
     * strings may come back null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(videoId)
            writeString(title)
            writeString(description)
            writeString(thumbnailUrl)
            writeString(durationString)
            writeString(formattedPublishedOn)
            // viewCount sits between the publish date and canonicalUrl as an int. Moving it here
            // or in the reader alone would shift every later read.
            writeInt(viewCount)
            writeString(canonicalUrl)
            writeString(externalPartner)
            writeString(userId)
            writeInt(uploadStatus)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Video> {
        override fun createFromParcel(parcel: Parcel): Video = Video(parcel)
        override fun newArray(size: Int): Array<Video?> = arrayOfNulls(size)
    }
}
