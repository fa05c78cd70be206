/*
 * Parcels the profile as eighteen values in a fixed order: bio, the grade class, the graduating
 * class and the sports text, then each social handle followed by its full URL. writeToParcel and
 * the Parcel constructor walk the same order. Only graduatingClass goes as an int; every other
 * value is a string. Nullable strings are written and read as null directly. gradeClass and
 * sportsPlayedString are read with !!, so a parcel that holds null in either slot throws on
 * reading.
 */
package com.obdevex.mpscoreboard.model.athletedetail

import android.os.Parcel
import android.os.Parcelable

/**
 * Profile facts and social handles of an athlete. Each handle has a matching full URL, which may
 * be null when the handle is not set.
 */
data class PlayerInfo(
    val bio: String?,
    val gradeClass: String,
    val graduatingClass: Int,
    val sportsPlayedString: String,
    val facebookProfile: String?,
    val facebookFullUrl: String?,
    val twitterHandle: String?,
    val twitterFullUrl: String?,
    val instagram: String?,
    val instagramFullUrl: String?,
    val snapchat: String?,
    val snapchatFullUrl: String?,
    val tikTok: String?,
    val tikTokFullUrl: String?,
    val hudl: String?,
    val hudlFullUrl: String?,
    val gameChanger: String?,
    val gameChangerFullUrl: String?
) : Parcelable {
    /**
     * The reading order must match writeToParcel slot for slot. All strings look alike, so a swap
     * would not fail; it would just put, for example, a handle into its URL field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(bio)
            writeString(gradeClass)
            // graduatingClass is a non-null Int, so writeInt needs no null flag and a missing year
            // cannot be represented.
            writeInt(graduatingClass)
            writeString(sportsPlayedString)
            // Each handle is written just before its full URL, mirroring the property order that
            // the constructor reads.
            writeString(facebookProfile)
            writeString(facebookFullUrl)
            writeString(twitterHandle)
            writeString(twitterFullUrl)
            writeString(instagram)
            writeString(instagramFullUrl)
            writeString(snapchat)
            writeString(snapchatFullUrl)
            writeString(tikTok)
            writeString(tikTokFullUrl)
            writeString(hudl)
            writeString(hudlFullUrl)
            writeString(gameChanger)
            writeString(gameChangerFullUrl)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<PlayerInfo> {
        override fun createFromParcel(parcel: Parcel): PlayerInfo = PlayerInfo(parcel)
        override fun newArray(size: Int): Array<PlayerInfo?> = arrayOfNulls(size)
    }
}
