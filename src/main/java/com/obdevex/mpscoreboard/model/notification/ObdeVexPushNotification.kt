/*
 * Holds one push notification's data as nullable strings, which Gson fills from JSON (alertId
 * comes from the key "com.urbanairship.push.CANONICAL_PUSH_ID"), and lets it travel between
 * Android components as a Parcelable. writeToParcel and Creator.createFromParcel agree only by
 * position, so any field change must be made in the constructor, the writer and the reader
 * together.
 */
package com.obdevex.mpscoreboard.model.notification

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.google.gson.annotations.SerializedName

class ObdeVexPushNotification(val id: String? = null,
                               var season: String? = null,
                               var subType: String? = null,
                               var thumbnailUrl: String? = null,
                               var ssId: String? = null,
                               var photoUrl: String? = null,
                               var action: String? = null,
                               var url: String? = null,
                               val gender: String? = null,
                               var optionalInfo: String? = null,
                               var assetId: String? = null,
                               var orAudience: String? = null,
                               var itemType: String? = null,
                               var text: String? = null,
                               var schoolIds: String? = null,
                               var sport: String? = null,
                               var type: String? = null,
                               var level: String? = null,
                               val sender: String? = null,
                               val playerIds: String? = null,
                               @SerializedName("com.urbanairship.push.CANONICAL_PUSH_ID")
                               val alertId: String? = null) : Parcelable
{
    // TextUtils.isEmpty treats null and "" alike, so this is false for both; a blank string such
    // as " " still counts as having a url.
    fun hasUrl(): Boolean {
        return !TextUtils.isEmpty(url)
    }

    // Zero reports that the parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // This write order is the parcel layout. writeString also accepts null, so absent fields keep
    // their slot and readString returns null for them.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(season)
        dest.writeString(subType)
        dest.writeString(thumbnailUrl)
        dest.writeString(ssId)
        dest.writeString(photoUrl)
        dest.writeString(action)
        dest.writeString(url)
        dest.writeString(gender)
        dest.writeString(optionalInfo)
        dest.writeString(assetId)
        dest.writeString(orAudience)
        dest.writeString(itemType)
        dest.writeString(text)
        dest.writeString(schoolIds)
        dest.writeString(sport)
        dest.writeString(type)
        dest.writeString(level)
        dest.writeString(sender)
        dest.writeString(playerIds)
        dest.writeString(alertId)
    }

    class Creator : Parcelable.Creator<ObdeVexPushNotification> {
        // Reads the fields in the same order writeToParcel writes them
        override fun createFromParcel(parcel: Parcel): ObdeVexPushNotification {
            // Kotlin evaluates arguments left to right, so the first of the 21 reads fills id and
            // the last fills alertId.
            return ObdeVexPushNotification(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readString(), parcel.readString())
        }

        /**
         * Array slots stay null until the framework fills them.
         */
        override fun newArray(size: Int): Array<ObdeVexPushNotification?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ObdeVexPushNotification> = Creator()
    }
}
